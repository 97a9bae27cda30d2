/*
 * Describes one navigation action with two int arguments. actionMyAlbumFragmentToSwiperFragment
 * builds it with both values, and the setters can replace them. NavController reads getActionId
 * and getArguments from this NavDirections to reach the swiper destination with album_no and
 * card_no in the Bundle. equals, hashCode and toString all use the same two values plus the action
 * id.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

/**
 * Navigation from the my-album screen (and its tabs) to the swiper, carrying an album number and
 * a card number.
 */
public class MyAlbumFragmentDirections {
  /**
   * Only the static factory is used; no instance of the outer class is ever made.
   */
  private MyAlbumFragmentDirections() {
  }

  @NonNull
  public static ActionMyAlbumFragmentToSwiperFragment actionMyAlbumFragmentToSwiperFragment(int albumNo, int cardNo) {
    return new ActionMyAlbumFragmentToSwiperFragment(albumNo, cardNo);
  }

  public static class ActionMyAlbumFragmentToSwiperFragment implements NavDirections {
    /**
     * Keyed by the Bundle names; the constructor puts both keys, so every instance holds both.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyAlbumFragmentToSwiperFragment(int albumNo, int cardNo) {
      this.arguments.put("album_no", albumNo);
      this.arguments.put("card_no", cardNo);
    }

    /**
     * Returns this, so the setters can be chained before navigating.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyAlbumFragmentToSwiperFragment setAlbumNo(int albumNo) {
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMyAlbumFragmentToSwiperFragment setCardNo(int cardNo) {
      this.arguments.put("card_no", cardNo);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_myAlbumFragment_to_swiperFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each stored value is copied into a new Bundle under the same key, as an int.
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

    @SuppressWarnings("unchecked")
    public int getAlbumNo() {
      // Unboxes the stored Integer; the constructor always sets this key, so the value is present.
      return (int) arguments.get("album_no");
    }

    @SuppressWarnings("unchecked")
    public int getCardNo() {
      return (int) arguments.get("card_no");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyAlbumFragmentToSwiperFragment that = (ActionMyAlbumFragmentToSwiperFragment) object;
      // Key presence is compared before the values, so two instances are equal only when they hold
      // the same keys, the same numbers and the same action id.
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
    public int hashCode() {
      // For albumNo 3 and cardNo 7: 31 + 3 = 34, 34 * 31 + 7 = 1061, then 1061 * 31 = 32891 plus
      // the action id.
      int result = 1;
      result = 31 * result + getAlbumNo();
      result = 31 * result + getCardNo();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyAlbumFragmentToSwiperFragment(actionId=" + getActionId() + "){"
          + "albumNo=" + getAlbumNo()
          + ", cardNo=" + getCardNo()
          + "}";
    }
  }
}
