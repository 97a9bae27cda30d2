/*
 * Holds a static factory for the navigation action from sign-up step 2 to the login screen. The
 * action object stores the required "email" String and checks it for null on creation and in its
 * setter. It reports the action id from R together with a Bundle holding that email, and
 * NavController.navigate reads both when given this NavDirections.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

/**
 * Navigation from sign-up step 2 back to the login screen, carrying the email to prefill.
 */
public class JoinFragment02Directions {
  /**
   * Not instantiable; only the static factory is meant for use.
   */
  private JoinFragment02Directions() {
  }

  @NonNull
  public static ActionJoinFragment02ToLoginFragment actionJoinFragment02ToLoginFragment(@NonNull String email) {
    return new ActionJoinFragment02ToLoginFragment(email);
  }

  public static class ActionJoinFragment02ToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionJoinFragment02ToLoginFragment(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionJoinFragment02ToLoginFragment setEmail(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_joinFragment02_to_loginFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built fresh on each call, so later setEmail calls do not alter Bundles already handed out.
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
      ActionJoinFragment02ToLoginFragment that = (ActionJoinFragment02ToLoginFragment) object;
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      // The action id is part of equality and of hashCode below, so both the value and the action
      // count.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      // Example: email "a" (hash 97) gives 31*(31*1+97) = 3968 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJoinFragment02ToLoginFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + "}";
    }
  }
}
