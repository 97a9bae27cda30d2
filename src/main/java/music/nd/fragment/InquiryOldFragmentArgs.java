/*
 * Wraps the "email" and "password" navigation arguments in a raw HashMap and converts them to and
 * from a Bundle or a SavedStateHandle. The parsers fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when either key is absent or maps to null. The Builder rejects nulls as
 * they are set, so every instance holds both keys with non-null Strings. toBundle and
 * toSavedStateHandle write back the same keys, so parsing their output yields an equal instance.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed arguments of the form inquiry opened from login. "email" and "password" are both
 * required and non-null.
 */
public class InquiryOldFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the getters cast values back to String, which is why most
   * members suppress unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  private InquiryOldFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InquiryOldFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied the map do not change
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InquiryOldFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InquiryOldFragmentArgs __result = new InquiryOldFragmentArgs();
    // Sets the class loader before any read, so Bundle contents are unparcelled with this app's
    // classes.
    bundle.setClassLoader(InquiryOldFragmentArgs.class.getClassLoader());
    // Presence and value are checked separately: a missing key and a key mapped to null throw with
    // different messages.
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    // Reached only after email passes, so a bundle lacking both keys reports email first.
    if (bundle.containsKey("password")) {
      String password;
      password = bundle.getString("password");
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("password", password);
    } else {
      throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InquiryOldFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InquiryOldFragmentArgs __result = new InquiryOldFragmentArgs();
    // Same rules as fromBundle, read from a SavedStateHandle, which needs no class loader step.
    if (savedStateHandle.contains("email")) {
      String email;
      email = savedStateHandle.get("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("password")) {
      String password;
      password = savedStateHandle.get("password");
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("password", password);
    } else {
      throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    // Never null for an instance built here, since every creation path stores a checked value
    // under this key.
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPassword() {
    return (String) arguments.get("password");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present; since both always are, the result carries both Strings.
    Bundle __result = new Bundle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    if (arguments.containsKey("password")) {
      String password = (String) arguments.get("password");
      __result.putString("password", password);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.set("email", email);
    }
    if (arguments.containsKey("password")) {
      String password = (String) arguments.get("password");
      __result.set("password", password);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InquiryOldFragmentArgs that = (InquiryOldFragmentArgs) object;
    // Key presence is compared first, then the values by null-aware equals; email and password
    // must both match for equality.
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
      return false;
    }
    if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds email, then password, with the multiplier 31, consistent with equals. Example: email
    // "a" (hash 97) and password "a" give 31*(31*1+97)+97 = 31*128+97 = 4065.
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InquiryOldFragmentArgs{"
        + "email=" + getEmail()
        + ", password=" + getPassword()
        + "}";
  }

  /**
   * Mutable staging area; each build call makes a new, independent Args instance from the current
   * map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InquiryOldFragmentArgs original) {
      // Copies the original's entries, so edits here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String email, @NonNull String password) {
      // Nulls are rejected at run time as well, since @NonNull alone does not stop a Java caller
      // from passing null.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
    }

    @NonNull
    public InquiryOldFragmentArgs build() {
      InquiryOldFragmentArgs result = new InquiryOldFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEmail(@NonNull String email) {
      // Replaces any earlier email; a null throws and leaves the old value in place.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPassword(@NonNull String password) {
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getEmail() {
      // Returns the value currently staged in this builder, not that of any instance already
      // built.
      return (String) arguments.get("email");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getPassword() {
      return (String) arguments.get("password");
    }
  }
}
