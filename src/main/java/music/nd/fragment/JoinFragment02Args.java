/*
 * Carries the three String arguments email, privatekey and frompage for the JoinFragment02 screen,
 * all required and non-null. fromBundle and fromSavedStateHandle read each key in turn and throw
 * IllegalArgumentException on the first one that is absent or null, so any instance they return
 * holds all three. The getters read back from the shared arguments map. toBundle and
 * toSavedStateHandle write that map out again under the same keys. The nested Builder creates
 * instances either from explicit values or from an existing instance.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class JoinFragment02Args implements NavArgs {
  /**
   * Keyed by the argument names "email", "privatekey" and "frompage"; values are stored untyped
   * and cast back to String on each read.
   */
  private final HashMap arguments = new HashMap();

  private JoinFragment02Args() {
  }

  /**
   * Copies the entries, so a Builder that keeps changing its own map after build() does not alter
   * instances it already produced.
   */
  private JoinFragment02Args(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static JoinFragment02Args fromBundle(Bundle bundle) {
    JoinFragment02Args __result = new JoinFragment02Args();
    // Points the Bundle at this class's loader before any value is read, so unmarshalling uses
    // that loader.
    bundle.setClassLoader(JoinFragment02Args.class.getClassLoader());
    // Keys are checked in the order email, privatekey, frompage, so with several missing the
    // exception names email. An absent key and a key mapped to null give different messages: a
    // Bundle holding "email" as null fails with the non-null message, not the missing one.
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
    if (bundle.containsKey("privatekey")) {
      String privatekey;
      privatekey = bundle.getString("privatekey");
      if (privatekey == null) {
        throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("privatekey", privatekey);
    } else {
      throw new IllegalArgumentException("Required argument \"privatekey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("frompage")) {
      String frompage;
      frompage = bundle.getString("frompage");
      if (frompage == null) {
        throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("frompage", frompage);
    } else {
      throw new IllegalArgumentException("Required argument \"frompage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static JoinFragment02Args fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    // Same checks, same order and same messages as fromBundle, but reading from the
    // SavedStateHandle instead.
    JoinFragment02Args __result = new JoinFragment02Args();
    if (savedStateHandle.contains("email")) {
      String email;
      // The cast throws ClassCastException if the key holds a value that is not a String.
      email = (String) savedStateHandle.get("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("privatekey")) {
      String privatekey;
      privatekey = (String) savedStateHandle.get("privatekey");
      if (privatekey == null) {
        throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("privatekey", privatekey);
    } else {
      throw new IllegalArgumentException("Required argument \"privatekey\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("frompage")) {
      String frompage;
      frompage = (String) savedStateHandle.get("frompage");
      if (frompage == null) {
        throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("frompage", frompage);
    } else {
      throw new IllegalArgumentException("Required argument \"frompage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getEmail() {
    // Returns null only when the key is absent, which the two factories and the three-value
    // Builder constructor never allow.
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  public String getPrivatekey() {
    return (String) arguments.get("privatekey");
  }

  @SuppressWarnings("unchecked")
  public String getFrompage() {
    return (String) arguments.get("frompage");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes only keys present in the map; instances from fromBundle or the three-value Builder
    // hold all three, so fromBundle(toBundle()) yields an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    if (arguments.containsKey("privatekey")) {
      String privatekey = (String) arguments.get("privatekey");
      __result.putString("privatekey", privatekey);
    }
    if (arguments.containsKey("frompage")) {
      String frompage = (String) arguments.get("frompage");
      __result.putString("frompage", frompage);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, giving a fresh SavedStateHandle with the same keys that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.set("email", email);
    }
    if (arguments.containsKey("privatekey")) {
      String privatekey = (String) arguments.get("privatekey");
      __result.set("privatekey", privatekey);
    }
    if (arguments.containsKey("frompage")) {
      String frompage = (String) arguments.get("frompage");
      __result.set("frompage", frompage);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires the exact same class; then, for each key, it compares presence first and the value
    // second, with null equal only to null.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JoinFragment02Args that = (JoinFragment02Args) object;
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (arguments.containsKey("privatekey") != that.arguments.containsKey("privatekey")) {
      return false;
    }
    if (getPrivatekey() != null ? !getPrivatekey().equals(that.getPrivatekey()) : that.getPrivatekey() != null) {
      return false;
    }
    if (arguments.containsKey("frompage") != that.arguments.containsKey("frompage")) {
      return false;
    }
    if (getFrompage() != null ? !getFrompage().equals(that.getFrompage()) : that.getFrompage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Consistent with equals because it hashes the same three values: the result is 29791 + 961 *
    // h(email) + 31 * h(privatekey) + h(frompage) with int wrap-around, where h is
    // String.hashCode, or 0 for null.
    int result = 1;
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPrivatekey() != null ? getPrivatekey().hashCode() : 0);
    result = 31 * result + (getFrompage() != null ? getFrompage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all three values as they are held, privatekey included.
    return "JoinFragment02Args{"
        + "email=" + getEmail()
        + ", privatekey=" + getPrivatekey()
        + ", frompage=" + getFrompage()
        + "}";
  }

  /**
   * Creates instances either from three explicit values or as a copy of an existing instance whose
   * values can then be replaced one at a time.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores in order, so a null email throws before privatekey or frompage are looked
     * at.
     */
    public Builder(String email, String privatekey, String frompage) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (privatekey == null) {
        throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("privatekey", privatekey);
      if (frompage == null) {
        throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("frompage", frompage);
    }

    /**
     * Copies the original's map, so setters on this builder never change the original instance.
     */
    public Builder(JoinFragment02Args original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public JoinFragment02Args build() {
      // The private constructor copies this map, so the builder can be changed and reused after
      // build() without affecting the returned instance.
      JoinFragment02Args result = new JoinFragment02Args(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setEmail(String email) {
      // Rejects null just as the constructor does, and returns this so calls can be chained.
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setPrivatekey(String privatekey) {
      if (privatekey == null) {
        throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("privatekey", privatekey);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setFrompage(String frompage) {
      if (frompage == null) {
        throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("frompage", frompage);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getEmail() {
      // Reflects the latest setter call, or else the value given to or copied by the constructor.
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public String getPrivatekey() {
      return (String) arguments.get("privatekey");
    }

    @SuppressWarnings("unchecked")
    public String getFrompage() {
      return (String) arguments.get("frompage");
    }
  }
}
