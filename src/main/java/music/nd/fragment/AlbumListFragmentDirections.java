/*
 * Builds typed navigation actions from the album list screen. One goes to the swiper screen with
 * album_no and card_no ints. The other goes to a web view screen with a pagetype string, a
 * fromMenu flag and an optional showAppbar flag. Each action keeps its values in a HashMap, offers
 * chainable setters, and converts the map to a Bundle in getArguments, paired with an action id
 * from R. equals and hashCode cover the argument values and the action id.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class AlbumListFragmentDirections {
  private AlbumListFragmentDirections() {
  }

  /**
   * This is the only way to create the swiper action, because its constructor is private; both
   * ints are required.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static ActionAlbumListFragmentToSwiperFragment actionAlbumListFragmentToSwiperFragment(
      int albumNo, int cardNo) {
    return new ActionAlbumListFragmentToSwiperFragment(albumNo, cardNo);
  }

  /**
   * pagetype must be non-null, or the constructor throws IllegalArgumentException. showAppbar is
   * not taken here and can be set afterwards.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static ActionAlbumListFragmentToWebviewFragment2 actionAlbumListFragmentToWebviewFragment2(
      @NonNull String pagetype, boolean fromMenu) {
    return new ActionAlbumListFragmentToWebviewFragment2(pagetype, fromMenu);
  }

  @SuppressWarnings("unused")
  public static class ActionAlbumListFragmentToSwiperFragment implements NavDirections {
    /**
     * Boxed values are keyed by the same names used in the Bundle. The constructor sets both keys
     * and no method removes them, so the unboxing getters always find a value.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlbumListFragmentToSwiperFragment(int albumNo, int cardNo) {
      this.arguments.put("album_no", albumNo);
      this.arguments.put("card_no", cardNo);
    }

    @SuppressWarnings("unused")
    @NonNull
    public ActionAlbumListFragmentToSwiperFragment setAlbumNo(int albumNo) {
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @SuppressWarnings("unused")
    @NonNull
    public ActionAlbumListFragmentToSwiperFragment setCardNo(int cardNo) {
      this.arguments.put("card_no", cardNo);
      return this;
    }

    @Override
    @SuppressWarnings("unused")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call and copies each present key as an int.
      Bundle __result = new Bundle();
      if (arguments.containsKey("album_no")) {
        int albumNo = (int) arguments.get("album_no");
        __result.putInt("album_no", albumNo);
      }
      if (arguments.containsKey("card_no")) {
        int cardNo = (int) arguments.get("card_no");
        __result.putInt("card_no", cardNo);
      }
      return __result;
    }

    @SuppressWarnings("unused")
    public int getAlbumNo() {
      return (int) arguments.get("album_no");
    }

    @SuppressWarnings("unused")
    public int getCardNo() {
      return (int) arguments.get("card_no");
    }

    @Override
    @SuppressWarnings("unused")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumListFragmentToSwiperFragment that = (ActionAlbumListFragmentToSwiperFragment) object;
      if (arguments.containsKey("album_no") != that.arguments.containsKey("album_no")) {
        return false;
      }
      if (getAlbumNo() != that.getAlbumNo()) {
        return false;
      }
      if (arguments.containsKey("card_no") != that.arguments.containsKey("card_no")) {
        return false;
      }
      if (getCardNo() != that.getCardNo()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unused")
    public int hashCode() {
      int result = 1;
      // Uses the usual 31 multiplier. For example, album 2 and card 3 give 31*1+2 = 33, then
      // 31*33+3 = 1026, then 31*1026 + actionId = 31806 + actionId.
      result = 31 * result + getAlbumNo();
      result = 31 * result + getCardNo();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
      return "ActionAlbumListFragmentToSwiperFragment(actionId=" + getActionId() + "){"
          + "albumNo=" + getAlbumNo()
          + ", cardNo=" + getCardNo()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of this action in the app's navigation graph, resolved through R.
      return R.id.action_albumListFragment_to_swiperFragment;
    }
  }

  @SuppressWarnings("unused")
  public static class ActionAlbumListFragmentToWebviewFragment2 implements NavDirections {
    /**
     * pagetype and fromMenu are always present after construction; showAppbar is present only
     * after setShowAppbar.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlbumListFragmentToWebviewFragment2(@NonNull String pagetype, boolean fromMenu) {
      // Explicit check, because the @NonNull annotation is not enforced at run time.
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pagetype", pagetype);
      this.arguments.put("fromMenu", fromMenu);
    }

    @SuppressWarnings("unused")
    @NonNull
    public ActionAlbumListFragmentToWebviewFragment2 setPagetype(@NonNull String pagetype) {
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pagetype", pagetype);
      return this;
    }

    @SuppressWarnings("unused")
    @NonNull
    public ActionAlbumListFragmentToWebviewFragment2 setShowAppbar(boolean showAppbar) {
      // Optional argument: until it is set, getArguments writes false and getShowAppbar returns
      // false.
      this.arguments.put("showAppbar", showAppbar);
      return this;
    }

    @SuppressWarnings("unused")
    @NonNull
    public ActionAlbumListFragmentToWebviewFragment2 setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unused")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pagetype")) {
        String pagetype = (String) arguments.get("pagetype");
        __result.putString("pagetype", pagetype);
      }
      if (arguments.containsKey("showAppbar")) {
        boolean showAppbar = (boolean) arguments.get("showAppbar");
        __result.putBoolean("showAppbar", showAppbar);
      } else {
        // This default means the destination always receives a showAppbar key, even if it was
        // never set.
        __result.putBoolean("showAppbar", false);
      }
      if (arguments.containsKey("fromMenu")) {
        boolean fromMenu = (boolean) arguments.get("fromMenu");
        __result.putBoolean("fromMenu", fromMenu);
      }
      return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getPagetype() {
      return (String) arguments.get("pagetype");
    }

    @SuppressWarnings("unused")
    public boolean getShowAppbar() {
      // The presence check runs first, so the unboxing cast never runs on a missing key.
      return arguments.containsKey("showAppbar") && (boolean) arguments.get("showAppbar");
    }

    @SuppressWarnings("unused")
    public boolean getFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }

    @Override
    @SuppressWarnings("unused")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumListFragmentToWebviewFragment2 that = (ActionAlbumListFragmentToWebviewFragment2) object;
      if (arguments.containsKey("pagetype") != that.arguments.containsKey("pagetype")) {
        return false;
      }
      // pagetype is compared with equals and handles null on either side.
      if (getPagetype() != null ? !getPagetype().equals(that.getPagetype()) : that.getPagetype() != null) {
        return false;
      }
      // Presence is compared before the value. So an action with showAppbar explicitly set to
      // false is not equal to one where it was never set, although both return false from
      // getShowAppbar.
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
    @SuppressWarnings("unused")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPagetype() != null ? getPagetype().hashCode() : 0);
      // Each boolean contributes 1 or 0. A never-set showAppbar hashes like false, which stays
      // consistent with equals.
      result = 31 * result + (getShowAppbar() ? 1 : 0);
      result = 31 * result + (getFromMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unused")
    @Override
    public String toString() {
      return "ActionAlbumListFragmentToWebviewFragment2(actionId=" + getActionId() + "){"
          + "pagetype=" + getPagetype()
          + ", showAppbar=" + getShowAppbar()
          + ", fromMenu=" + getFromMenu()
          + "}";
    }

    @Override
    public int getActionId() {
      // The id of this action in the navigation graph, resolved through R.
      return R.id.action_albumListFragment_to_webviewFragment2;
    }
  }
}
