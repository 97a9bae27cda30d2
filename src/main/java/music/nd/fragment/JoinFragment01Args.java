/*
 * Wraps the single "email" navigation argument in a raw HashMap and converts it to and from a
 * Bundle or a SavedStateHandle. Parsing throws IllegalArgumentException if the key is absent or
 * maps to null, and the Builder rejects null, so every instance holds a non-null email. Writing
 * back emits the same key, so a round trip gives an equal instance.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed arguments of sign-up step 1. "email" is required and must not be null; an empty string
 * means no prefill.
 */
public class JoinFragment01Args implements NavArgs {
  /**
   * Raw map from argument name to value; getEmail casts the value back to String.
   */
  private final HashMap arguments = new HashMap();

  private JoinFragment01Args() {
  }

  @SuppressWarnings("unchecked")
  private JoinFragment01Args(HashMap argumentsMap) {
    // Copies the Builder's map so later Builder changes do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JoinFragment01Args fromBundle(@NonNull Bundle bundle) {
    JoinFragment01Args __result = new JoinFragment01Args();
    // The class loader is set before reading so that unparcelling uses this app's classes.
    bundle.setClassLoader(JoinFragment01Args.class.getClassLoader());
    // A missing key and a key mapped to null throw with different messages, which tells the two
    // cases apart in a stack trace.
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
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JoinFragment01Args fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    JoinFragment01Args __result = new JoinFragment01Args();
    // Same checks as fromBundle, applied to a SavedStateHandle.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A fresh Bundle per call; it carries "email" whenever the map has it, which every instance
    // does.
    Bundle __result = new Bundle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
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
    JoinFragment01Args that = (JoinFragment01Args) object;
    // Equal only when both hold the key and the emails match by equals.
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: email "a" has hash 97, giving 31*1+97 = 128; equal emails always give equal hashes.
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JoinFragment01Args{"
        + "email=" + getEmail()
        + "}";
  }

  /**
   * Mutable builder; build may be called repeatedly, each call yielding a separate instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull JoinFragment01Args original) {
      // Starts from a copy of the original's email, so changes here do not touch the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @NonNull
    public JoinFragment01Args build() {
      JoinFragment01Args result = new JoinFragment01Args(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEmail(@NonNull String email) {
      // Null is rejected at run time and the previous email stays.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }
  }
}
