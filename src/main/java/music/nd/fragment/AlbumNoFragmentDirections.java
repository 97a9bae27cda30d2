/*
 * Builds navigation directions out of the album-number screen. One static factory returns a plain
 * action with no arguments. The other returns a mutable action object that collects its arguments
 * in a map and whose setters chain by returning the same object. When navigation asks for
 * getArguments, the map entries are copied into a Bundle, and showAppbar is filled with false if
 * it was never set. equals and hashCode look at the argument values plus the action id, so two
 * actions with equal values and the same id compare equal.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class AlbumNoFragmentDirections {
  private AlbumNoFragmentDirections() {
  }

  /**
   * Requires a non-null pagetype and the fromMenu flag; showAppbar is left unset and can be added
   * afterwards with setShowAppbar on the returned object.
   */
  @NonNull
  public static ActionAlbumNoFragmentToWebviewWithHeaderFragment actionAlbumNoFragmentToWebviewWithHeaderFragment(
      @NonNull String pagetype, boolean fromMenu) {
    return new ActionAlbumNoFragmentToWebviewWithHeaderFragment(pagetype, fromMenu);
  }

  @NonNull
  public static NavDirections actionAlbumNoFragmentToWebviewWithoutHeaderFragment() {
    // Carries only the action id, so no arguments travel with this navigation.
    return new ActionOnlyNavDirections(R.id.action_albumNoFragment_to_webviewWithoutHeaderFragment);
  }

  public static class ActionAlbumNoFragmentToWebviewWithHeaderFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a missing key means the argument was never supplied, which
     * getArguments and equals both treat differently from a stored value.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlbumNoFragmentToWebviewWithHeaderFragment(@NonNull String pagetype,
        boolean fromMenu) {
      // The annotation alone does not stop a null at run time, so this check rejects it before it
      // can reach the map and later the Bundle.
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pagetype", pagetype);
      this.arguments.put("fromMenu", fromMenu);
    }

    @NonNull
    public ActionAlbumNoFragmentToWebviewWithHeaderFragment setPagetype(@NonNull String pagetype) {
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pagetype", pagetype);
      return this;
    }

    @NonNull
    public ActionAlbumNoFragmentToWebviewWithHeaderFragment setShowAppbar(boolean showAppbar) {
      // Returns this so calls chain, e.g.
      // actionAlbumNoFragmentToWebviewWithHeaderFragment("GUIDE", true).setShowAppbar(true).
      this.arguments.put("showAppbar", showAppbar);
      return this;
    }

    @NonNull
    public ActionAlbumNoFragmentToWebviewWithHeaderFragment setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so edits to a returned Bundle do not change this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("pagetype")) {
        String pagetype = (String) arguments.get("pagetype");
        __result.putString("pagetype", pagetype);
      }
      if (arguments.containsKey("showAppbar")) {
        boolean showAppbar = (boolean) arguments.get("showAppbar");
        __result.putBoolean("showAppbar", showAppbar);
      } else {
        // Default when unset: an action made by the factory without setShowAppbar yields pagetype,
        // fromMenu and showAppbar=false.
        __result.putBoolean("showAppbar", false);
      }
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __result.putBoolean("fromMenu", fromMenu);
      }
      return __result;
    }

    @NonNull
    public String getPagetype() {
      return (String) arguments.get("pagetype");
    }

    public boolean getShowAppbar() {
      // Reports false when the key is absent, matching the default written by getArguments.
      return arguments.containsKey("showAppbar") && (boolean) arguments.get("showAppbar");
    }

    public boolean getFromMenu() {
      // The constructor always stores fromMenu, so objects built through the factory have a value
      // to unbox here.
      return (boolean) arguments.get("fromMenu");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumNoFragmentToWebviewWithHeaderFragment that = (ActionAlbumNoFragmentToWebviewWithHeaderFragment) object;
      // Key presence is compared before each value, so an action with showAppbar explicitly false
      // is unequal to one where showAppbar was never set, even though both getters return false.
      if (arguments.containsKey("pagetype") != that.arguments.containsKey("pagetype")) {
        return false;
      }
      if (getPagetype() != null ? !getPagetype().equals(that.getPagetype()) : that.getPagetype() != null) {
        return false;
      }
      if (arguments.containsKey("showAppbar") != that.arguments.containsKey("showAppbar")) {
        return false;
      }
      if (getShowAppbar() != that.getShowAppbar()) {
        return false;
      }
      if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
        return false;
      }
      if (getFromMenu() != that.getFromMenu()) {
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
      // Folds the same values equals inspects with the 31 multiplier; key presence is not hashed,
      // so the two showAppbar cases above share a hash yet stay unequal.
      result = 31 * result + (getPagetype() != null ? getPagetype().hashCode() : 0);
      result = 31 * result + (getShowAppbar() ? 1 : 0);
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlbumNoFragmentToWebviewWithHeaderFragment(actionId=" + getActionId() + "){"
          + "pagetype=" + getPagetype()
          + ", showAppbar=" + getShowAppbar()
          + ", fromMenu=" + getFromMenu()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation action; equals, hashCode and toString all include it.
      return R.id.action_albumNoFragment_to_webviewWithHeaderFragment;
    }
  }
}
