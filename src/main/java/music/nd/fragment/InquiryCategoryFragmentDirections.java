/*
 * Builds the navigation action that opens the inquiry detail screen from the inquiry category
 * screen. The static factory creates an action object that holds master_no, category_no and
 * category_guide in a map, and the setters can replace those values. getArguments copies them into
 * a Bundle under the same keys that the destination fragment reads, and getActionId names the
 * navigation action the NavController follows. equals and hashCode compare the three arguments
 * together with the action id, so two actions carrying the same values count as equal.
 */
package music.nd.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import music.nd.R;

public class InquiryCategoryFragmentDirections {
    /**
     * The constructor is private, so the class serves only as a holder for the static factory.
     */
    private InquiryCategoryFragmentDirections() {
    }

    /**
     * The factory passes its values straight to the action constructor, which throws
     * IllegalArgumentException when category_guide is null.
     */
    @NonNull
    public static ActionInquiryCategoryFragmentToInquiryDetailFragment actionInquiryCategoryFragmentToInquiryDetailFragment(
            int master_no, int category_no,
            @NonNull String category_guide) {
        return new ActionInquiryCategoryFragmentToInquiryDetailFragment(master_no,
                category_no, category_guide);
    }

    public static class ActionInquiryCategoryFragmentToInquiryDetailFragment implements NavDirections {
        /**
         * Keyed by argument name, with boxed Integer or String values; the map is raw-typed, so
         * every getter must cast what it reads.
         */
        private final HashMap arguments = new HashMap();

        private ActionInquiryCategoryFragmentToInquiryDetailFragment(int master_no, int category_no,
                @NonNull String category_guide) {
            this.arguments.put("master_no", master_no);
            this.arguments.put("category_no", category_no);
            // This check runs after both ints are stored, so a null guide throws before the
            // half-filled object can escape.
            if (category_guide == null) {
                throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("category_guide", category_guide);
        }

        @NonNull
        public ActionInquiryCategoryFragmentToInquiryDetailFragment setMasterNo(int master_no) {
            this.arguments.put("master_no", master_no);
            return this;
        }

        @NonNull
        public ActionInquiryCategoryFragmentToInquiryDetailFragment setCategoryNo(int category_no) {
            this.arguments.put("category_no", category_no);
            return this;
        }

        @NonNull
        public ActionInquiryCategoryFragmentToInquiryDetailFragment setCategoryGuide(@NonNull String category_guide) {
            if (category_guide == null) {
                throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("category_guide", category_guide);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // The constructor puts all three keys and nothing removes them, so each key reaches
            // the Bundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("master_no")) {
                int master_no = (int) arguments.get("master_no");
                __result.putInt("master_no", master_no);
            }
            if (arguments.containsKey("category_no")) {
                int category_no = (int) arguments.get("category_no");
                __result.putInt("category_no", category_no);
            }
            if (arguments.containsKey("category_guide")) {
                String category_guide = (String) arguments.get("category_guide");
                __result.putString("category_guide", category_guide);
            }
            return __result;
        }

        @AnyRes
        @Override
        public int getActionId() {
            return R.id.action_inquiryCategoryFragment_to_inquiryDetailFragment;
        }

        @SuppressLint("RestrictedApi")
        public int getMasterNo() {
            // The cast unboxes an Integer; a missing key would throw NullPointerException here,
            // but the constructor always stores both ints.
            return (int) arguments.get("master_no");
        }

        @SuppressLint("RestrictedApi")
        public int getCategoryNo() {
            return (int) arguments.get("category_no");
        }

        @SuppressLint("RestrictedApi")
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
            ActionInquiryCategoryFragmentToInquiryDetailFragment that = (ActionInquiryCategoryFragmentToInquiryDetailFragment) object;
            // Key presence is compared before the value, so an action lacking a key never equals
            // one that has it.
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
            // Compares the guide null-safely by value rather than by reference.
            if (getCategoryGuide() != null ? !getCategoryGuide().equals(that.getCategoryGuide()) : that.getCategoryGuide() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds in each field with multiplier 31; for master_no 2 and category_no 3 it gives
            // 31*1+2=33, then 33*31+3=1026, then the guide hash and the action id follow the same
            // way.
            int result = 1;
            result = 31 * result + getMasterNo();
            result = 31 * result + getCategoryNo();
            result = 31 * result + (getCategoryGuide() != null ? getCategoryGuide().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and all three arguments for logging.
            return "ActionInquiryCategoryFragmentToInquiryDetailFragment(actionId=" + getActionId() + "){"
                    + "masterNo=" + getMasterNo()
                    + ", categoryNo=" + getCategoryNo()
                    + ", categoryGuide=" + getCategoryGuide()
                    + "}";
        }
    }
}
