/*
 * Supplies the NavDirections for the one action from the member info screen to the quit screen;
 * the private constructor prevents instances.
 */
package music.nd.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import music.nd.R;

public class MemberInfoFragmentDirections {
  private MemberInfoFragmentDirections() {
  }

  public static NavDirections actionMemberInfoFragmentToMemberQuitFragment() {
    return new ActionOnlyNavDirections(R.id.action_memberInfoFragment_to_memberQuitFragment);
  }
}
