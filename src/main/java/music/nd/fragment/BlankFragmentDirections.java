/*
 * Provides argument-free navigation actions from the blank screen to the album-number screen and
 * to the album list screen, each wrapping only an action id.
 */
package music.nd.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import music.nd.R;

public class BlankFragmentDirections {
  private BlankFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBlankFragmentToAlbumNoFragment() {
    return new ActionOnlyNavDirections(R.id.action_blankFragment_to_albumNoFragment);
  }

  @NonNull
  public static NavDirections actionBlankFragmentToAlbumListFragment() {
    return new ActionOnlyNavDirections(R.id.action_blankFragment_to_albumListFragment);
  }
}
