/*
 * Builds navigation actions out of the inquiry list screen. A NavController reads their action ids
 * and argument bundles. One action carries no arguments and leads to category selection. The other
 * carries master_no, category_no and category_guide to the detail screen, under the same keys that
 * InquiryDetailFragmentArgs reads back. The detail action is a mutable object: its setters change
 * it in place before it is passed to navigate.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class InquiryFragmentDirections {
  /**
   * Private, so only the static factories below are used.
   */
  private InquiryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInquiryFragmentToInquiryCategoryFragment() {
    // ActionOnlyNavDirections holds just the action id, with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_inquiryFragment_to_inquiryCategoryFragment);
  }

  @NonNull
  public static ActionInquiryFragmentToInquiryDetailFragment actionInquiryFragmentToInquiryDetailFragment(
      int masterNo, int categoryNo, @NonNull String categoryGuide) {
    // All three values are required up front; the setters can change them afterwards.
    return new ActionInquiryFragmentToInquiryDetailFragment(masterNo, categoryNo, categoryGuide);
  }

  public static class ActionInquiryFragmentToInquiryDetailFragment implements NavDirections {
    /**
     * Holds the boxed numbers and the guide; every instance has all three keys, which the unboxing
     * getters rely on.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionInquiryFragmentToInquiryDetailFragment(int masterNo, int categoryNo,
        @NonNull String categoryGuide) {
      this.arguments.put("master_no", masterNo);
      this.arguments.put("category_no", categoryNo);
      // The numbers are already stored, but throwing here means no instance is returned.
      if (categoryGuide == null) {
        throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_guide", categoryGuide);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInquiryFragmentToInquiryDetailFragment setMasterNo(int masterNo) {
      // Changes this object in place and returns it for chaining, so earlier references see the
      // new value too.
      this.arguments.put("master_no", masterNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInquiryFragmentToInquiryDetailFragment setCategoryNo(int categoryNo) {
      this.arguments.put("category_no", categoryNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInquiryFragmentToInquiryDetailFragment setCategoryGuide(
        @NonNull String categoryGuide) {
      if (categoryGuide == null) {
        throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_guide", categoryGuide);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only present keys are written; since all three are always present, the bundle has two ints
      // and one string, matching what InquiryDetailFragmentArgs.fromBundle requires.
      Bundle __result = new Bundle();
      if (arguments.containsKey("master_no")) {
        int masterNo = (int) arguments.get("master_no");
        __result.putInt("master_no", masterNo);
      }
      if (arguments.containsKey("category_no")) {
        int categoryNo = (int) arguments.get("category_no");
        __result.putInt("category_no", categoryNo);
      }
      if (arguments.containsKey("category_guide")) {
        String categoryGuide = (String) arguments.get("category_guide");
        __result.putString("category_guide", categoryGuide);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation resolves this action id against the graph from the current destination.
      return R.id.action_inquiryFragment_to_inquiryDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getMasterNo() {
      return (int) arguments.get("master_no");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryNo() {
      return (int) arguments.get("category_no");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryGuide() {
      return (String) arguments.get("category_guide");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInquiryFragmentToInquiryDetailFragment that = (ActionInquiryFragmentToInquiryDetailFragment) object;
      if (arguments.containsKey("master_no") != that.arguments.containsKey("master_no")) {
        return false;
      }
      if (getMasterNo() != that.getMasterNo()) {
        return false;
      }
      if (arguments.containsKey("category_no") != that.arguments.containsKey("category_no")) {
        return false;
      }
      if (getCategoryNo() != that.getCategoryNo()) {
        return false;
      }
      if (arguments.containsKey("category_guide") != that.arguments.containsKey("category_guide")) {
        return false;
      }
      if (getCategoryGuide() != null ? !getCategoryGuide().equals(that.getCategoryGuide()) : that.getCategoryGuide() != null) {
        return false;
      }
      // Checked after the arguments, so two actions with equal arguments but different ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, masterNo 1 and categoryNo 2 give 32, then 994. The guide step then gives
      // 30814 plus the guide's hash, and the action id is folded in last in the same 31* way.
      result = 31 * result + getMasterNo();
      result = 31 * result + getCategoryNo();
      result = 31 * result + (getCategoryGuide() != null ? getCategoryGuide().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInquiryFragmentToInquiryDetailFragment(actionId=" + getActionId() + "){"
          + "masterNo=" + getMasterNo()
          + ", categoryNo=" + getCategoryNo()
          + ", categoryGuide=" + getCategoryGuide()
          + "}";
    }
  }
}
