/*
 * Builds the navigation action from the member bookmark screen to the swiper screen, carrying two
 * int arguments, album_no and card_no. The action object keeps them in a map that its setters may
 * overwrite. Navigation reads them through getArguments, which copies them into a fresh Bundle,
 * and reads the destination through getActionId. Equality and hashing cover both values and the
 * action id.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class MemberBookmarkFragmentDirections {
  private MemberBookmarkFragmentDirections() {
  }

  public static ActionMemberBookmarkFragmentToSwiperFragment actionMemberBookmarkFragmentToSwiperFragment(
      int albumNo, int cardNo) {
    return new ActionMemberBookmarkFragmentToSwiperFragment(albumNo, cardNo);
  }

  public static class ActionMemberBookmarkFragmentToSwiperFragment implements NavDirections {
    /**
     * Both keys are put in the constructor and never removed, so the int getters always find a
     * value to unbox.
     */
    private final HashMap arguments = new HashMap();

    private ActionMemberBookmarkFragmentToSwiperFragment(int albumNo, int cardNo) {
      this.arguments.put("album_no", albumNo);
      this.arguments.put("card_no", cardNo);
    }

    @SuppressWarnings("unchecked")
    public ActionMemberBookmarkFragmentToSwiperFragment setAlbumNo(int albumNo) {
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMemberBookmarkFragmentToSwiperFragment setCardNo(int cardNo) {
      this.arguments.put("card_no", cardNo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("album_no")) {
        // Values are held boxed as Integer and unboxed here before being put into the Bundle as
        // ints.
        int albumNo = (int) arguments.get("album_no");
        __result.putInt("album_no", albumNo);
      }
      if (arguments.containsKey("card_no")) {
        int cardNo = (int) arguments.get("card_no");
        __result.putInt("card_no", cardNo);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getAlbumNo() {
      return (int) arguments.get("album_no");
    }

    @SuppressWarnings("unchecked")
    public int getCardNo() {
      return (int) arguments.get("card_no");
    }

    @Override
    public int getActionId() {
      return R.id.action_memberBookmarkFragment_to_swiperFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMemberBookmarkFragmentToSwiperFragment that = (ActionMemberBookmarkFragmentToSwiperFragment) object;
      if (arguments.containsKey("album_no") != that.arguments.containsKey("album_no")) {
        return false;
      }
      // Compares the unboxed ints directly.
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
    public int hashCode() {
      int result = 1;
      // Example: albumNo 3 and cardNo 7 give ((31 + 3) * 31 + 7) * 31 = 32891 before getActionId()
      // is added.
      result = 31 * result + getAlbumNo();
      result = 31 * result + getCardNo();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMemberBookmarkFragmentToSwiperFragment(actionId=" + getActionId() + "){"
          + "albumNo=" + getAlbumNo()
          + ", cardNo=" + getCardNo()
          + "}";
    }
  }
}
