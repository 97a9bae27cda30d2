/*
 * Supplies the navigation actions that leave the swiper screen. One leads to the album-detail
 * screen and carries an integer album_no argument; the other leads to the player screen and
 * carries no arguments. Both factories return NavDirections objects, so a navigation call reads
 * getActionId to choose the destination and getArguments to get the Bundle it passes there.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class SwiperFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factory methods.
   */
  private SwiperFragmentDirections() {
  }

  @NonNull
  public static ActionSwiperFragmentToAlbumDetailFragment actionSwiperFragmentToAlbumDetailFragment(
      int albumNo) {
    return new ActionSwiperFragmentToAlbumDetailFragment(albumNo);
  }

  @NonNull
  public static NavDirections actionSwiperFragmentToPlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_swiperFragment_to_playerFragment);
  }

  /**
   * Stores album_no in a map under the same key used in the Bundle. The constructor always puts
   * that key, so getArguments and getAlbumNo always find it on instances made by the factory.
   */
  public static class ActionSwiperFragmentToAlbumDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSwiperFragmentToAlbumDetailFragment(int albumNo) {
      this.arguments.put("album_no", albumNo);
    }

    @NonNull
    public ActionSwiperFragmentToAlbumDetailFragment setAlbumNo(int albumNo) {
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the map into a fresh Bundle under the key "album_no". The receiving screen must
      // read it with that exact key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("album_no")) {
        int albumNo = (int) arguments.get("album_no");
        __result.putInt("album_no", albumNo);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_swiperFragment_to_albumDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getAlbumNo() {
      return (int) arguments.get("album_no");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSwiperFragmentToAlbumDetailFragment that = (ActionSwiperFragmentToAlbumDetailFragment) object;
      if (arguments.containsKey("album_no") != that.arguments.containsKey("album_no")) {
        return false;
      }
      if (getAlbumNo() != that.getAlbumNo()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines albumNo and the action id with the usual 31 multiplier. For albumNo 5 and action
      // id A, this gives 31 * (31 * 1 + 5) + A, which is 1116 + A.
      int result = 1;
      result = 31 * result + getAlbumNo();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSwiperFragmentToAlbumDetailFragment(actionId=" + getActionId() + "){"
          + "albumNo=" + getAlbumNo()
          + "}";
    }
  }
}
