/*
 * Describes the navigation action from the album detail screen to the swiper screen, carrying
 * album_no and card_no. The static factory requires both numbers, so both keys are always present.
 * Setters overwrite them and return the same object for chaining. The navigation library reads
 * getActionId for the action and getArguments for the Bundle handed to the destination.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class AlbumDetailFragmentDirections {
  /**
   * The private constructor leaves the static factory as the only way in.
   */
  private AlbumDetailFragmentDirections() {
  }

  @NonNull
  public static ActionAlbumDetailFragmentToSwiperFragment actionAlbumDetailFragmentToSwiperFragment(
      int albumNo, int cardNo) {
    return new ActionAlbumDetailFragmentToSwiperFragment(albumNo, cardNo);
  }

  public static class ActionAlbumDetailFragmentToSwiperFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAlbumDetailFragmentToSwiperFragment(int albumNo, int cardNo) {
      // Both keys are filled here, so later getters and the Bundle always have values for them.
      this.arguments.put("album_no", albumNo);
      this.arguments.put("card_no", cardNo);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAlbumDetailFragmentToSwiperFragment setAlbumNo(int albumNo) {
      // Changes this object in place and returns it, so calls can be chained.
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAlbumDetailFragmentToSwiperFragment setCardNo(int cardNo) {
      this.arguments.put("card_no", cardNo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, with both ints under the same key names the map
      // uses.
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

    @Override
    @IdRes
    public int getActionId() {
      // Fixed resource id of this action; it also takes part in equality and the hash.
      return R.id.action_albumDetailFragment_to_swiperFragment;
    }

    @SuppressWarnings({"unchecked","unused"})
    public int getAlbumNo() {
      return (int) arguments.get("album_no");
    }

    @SuppressWarnings({"unchecked","unused"})
    public int getCardNo() {
      return (int) arguments.get("card_no");
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumDetailFragmentToSwiperFragment that = (ActionAlbumDetailFragmentToSwiperFragment) object;
      // Two actions are equal when both keys match in presence and value and their action ids
      // agree.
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
    @SuppressWarnings("deprecation")
    public int hashCode() {
      int result = 1;
      // Example: album 1 and card 2 give ((31 + 1) * 31 + 2) * 31 = 30814, plus the action id. int
      // arithmetic wraps on overflow.
      result = 31 * result + getAlbumNo();
      result = 31 * result + getCardNo();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("deprecation")
    @Override
    public String toString() {
      // Example: album 1 and card 2 print as
      // ActionAlbumDetailFragmentToSwiperFragment(actionId=...){albumNo=1, cardNo=2}.
      return "ActionAlbumDetailFragmentToSwiperFragment(actionId=" + getActionId() + "){"
          + "albumNo=" + getAlbumNo()
          + ", cardNo=" + getCardNo()
          + "}";
    }
  }
}
