/*
 * Gives three static factories for the navigation actions that leave the login screen. One goes to
 * sign-up step 1 with an email, one to sign-up step 2 with email, privatekey and frompage, and one
 * to the inquiry form with email and password. Each action keeps its Strings in a raw HashMap and
 * rejects null, on construction and in every setter, with IllegalArgumentException. It exposes its
 * R action id plus a fresh Bundle of the stored values, under the same keys the destination Args
 * classes read, such as "email" and "password" for InquiryOldFragmentArgs.fromBundle.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

/**
 * Navigation actions that leave the login screen: sign-up step 1 or 2, and the form inquiry.
 * Every argument is a required, non-null String.
 */
public class LoginFragmentDirections {
  /**
   * Not instantiable; the static factories are the entry points.
   */
  private LoginFragmentDirections() {
  }

  /**
   * Email is the only argument carried to step 1, and JoinFragment01Args.fromBundle reads it back
   * under the same key.
   */
  @NonNull
  public static ActionLoginFragmentToJoinFragment01 actionLoginFragmentToJoinFragment01(@NonNull String email) {
    return new ActionLoginFragmentToJoinFragment01(email);
  }

  /**
   * All three Strings are required; a null for any of them throws before the action exists.
   */
  @NonNull
  public static ActionLoginFragmentToJoinFragment02 actionLoginFragmentToJoinFragment02(@NonNull String email, @NonNull String privatekey, @NonNull String frompage) {
    return new ActionLoginFragmentToJoinFragment02(email, privatekey, frompage);
  }

  /**
   * The resulting Bundle holds exactly the two keys InquiryOldFragmentArgs requires, so parsing it
   * there passes both checks.
   */
  @NonNull
  public static ActionLoginFragmentToInquiryOldFragment2 actionLoginFragmentToInquiryOldFragment2(@NonNull String email, @NonNull String password) {
    return new ActionLoginFragmentToInquiryOldFragment2(email, password);
  }

  public static class ActionLoginFragmentToJoinFragment01 implements NavDirections {
    /**
     * Raw map from argument name to value; the getters cast back to String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToJoinFragment01(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToJoinFragment01 setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @Override
    public int getActionId() {
      // NavController looks this id up in the navigation graph to find the destination.
      return R.id.action_loginFragment_to_joinFragment01;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on each call; it always includes "email", since every creation path stores
      // it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      // Non-null for every instance, since the constructor stores a checked value.
      return (String) arguments.get("email");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToJoinFragment01 that = (ActionLoginFragmentToJoinFragment01) object;
      // Presence, then value, then action id must all match.
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: email "a" (hash 97) yields 31*(31*1+97) = 3968 plus the action id.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToJoinFragment01(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + "}";
    }
  }

  public static class ActionLoginFragmentToJoinFragment02 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToJoinFragment02(@NonNull String email, @NonNull String privatekey, @NonNull String frompage) {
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

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToJoinFragment02 setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToJoinFragment02 setPrivatekey(@NonNull String privatekey) {
      if (privatekey == null) {
        throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("privatekey", privatekey);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToJoinFragment02 setFrompage(@NonNull String frompage) {
      if (frompage == null) {
        throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("frompage", frompage);
      return this;
    }

    @Override
    public int getActionId() {
      // Distinct from the step 1 action id, so equals and hashCode separate the two even with the
      // same email.
      return R.id.action_loginFragment_to_joinFragment02;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All three keys go into the Bundle; each is present because the constructor stores every
      // one.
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
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPrivatekey() {
      return (String) arguments.get("privatekey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrompage() {
      return (String) arguments.get("frompage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToJoinFragment02 that = (ActionLoginFragmentToJoinFragment02) object;
      // Each of the three arguments is compared by presence and value in turn, then the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds email, privatekey and frompage in that order with the multiplier 31, then adds the
      // action id, so swapping two values generally changes the hash.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getPrivatekey() != null ? getPrivatekey().hashCode() : 0);
      result = 31 * result + (getFrompage() != null ? getFrompage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToJoinFragment02(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + ", privatekey=" + getPrivatekey()
          + ", frompage=" + getFrompage()
          + "}";
    }
  }

  public static class ActionLoginFragmentToInquiryOldFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToInquiryOldFragment2(@NonNull String email, @NonNull String password) {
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
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToInquiryOldFragment2 setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToInquiryOldFragment2 setPassword(@NonNull String password) {
      if (password == null) {
        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("password", password);
      return this;
    }

    @Override
    public int getActionId() {
      // NavController resolves the destination from this id in the navigation graph.
      return R.id.action_loginFragment_to_inquiryOldFragment2;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes "email" and "password", the keys that InquiryOldFragmentArgs.fromBundle and its
      // Builder use.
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
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPassword() {
      return (String) arguments.get("password");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToInquiryOldFragment2 that = (ActionLoginFragmentToInquiryOldFragment2) object;
      // Both values and the action id must match for equality.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: email "a" and password "a" (hash 97 each) give 31*128+97 = 4065, then 31*4065 =
      // 126015 plus the action id.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToInquiryOldFragment2(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + ", password=" + getPassword()
          + "}";
    }
  }
}
