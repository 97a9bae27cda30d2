/*
 * Reads, holds and writes back the three arguments of the inquiry detail screen, keyed as in a
 * Bundle: "master_no", "category_no" and "category_guide". Instances come from fromBundle or
 * fromSavedStateHandle, or from the Builder. The two readers throw IllegalArgumentException if any
 * key is missing or the guide is null. toBundle and toSavedStateHandle write the same keys back,
 * so their output reads in again unchanged. The Builder works on its own copy of the map, and
 * build() copies it again into a new instance, which has no setters.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InquiryDetailFragmentArgs implements NavArgs {
  /**
   * Numbers are stored as boxed Integer and the guide as String. Every creation path here fills
   * all three keys, and the getters rely on that when they unbox.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private InquiryDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InquiryDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later setter calls on that builder do not change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InquiryDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InquiryDetailFragmentArgs __result = new InquiryDetailFragmentArgs();
    // Set before any read, since a Bundle uses its class loader when it unmarshals Parcelable
    // contents.
    bundle.setClassLoader(InquiryDetailFragmentArgs.class.getClassLoader());
    // Each argument is required: a missing key throws, so a returned instance always holds all
    // three.
    if (bundle.containsKey("master_no")) {
      int masterNo;
      // The key was checked first, so getInt falls back to its 0 default only when the stored
      // value is not an int.
      masterNo = bundle.getInt("master_no");
      __result.arguments.put("master_no", masterNo);
    } else {
      throw new IllegalArgumentException("Required argument \"master_no\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("category_no")) {
      int categoryNo;
      categoryNo = bundle.getInt("category_no");
      __result.arguments.put("category_no", categoryNo);
    } else {
      throw new IllegalArgumentException("Required argument \"category_no\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("category_guide")) {
      String categoryGuide;
      categoryGuide = bundle.getString("category_guide");
      // A present but null guide is rejected like a missing one.
      if (categoryGuide == null) {
        throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category_guide", categoryGuide);
    } else {
      throw new IllegalArgumentException("Required argument \"category_guide\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InquiryDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InquiryDetailFragmentArgs __result = new InquiryDetailFragmentArgs();
    if (savedStateHandle.contains("master_no")) {
      int masterNo;
      // SavedStateHandle.get is generic. Assigning its result to int unboxes it, so a stored null
      // throws NullPointerException and a non-Integer value throws ClassCastException, where
      // Bundle.getInt would return 0.
      masterNo = savedStateHandle.get("master_no");
      __result.arguments.put("master_no", masterNo);
    } else {
      throw new IllegalArgumentException("Required argument \"master_no\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("category_no")) {
      int categoryNo;
      categoryNo = savedStateHandle.get("category_no");
      __result.arguments.put("category_no", categoryNo);
    } else {
      throw new IllegalArgumentException("Required argument \"category_no\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("category_guide")) {
      String categoryGuide;
      categoryGuide = savedStateHandle.get("category_guide");
      if (categoryGuide == null) {
        throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category_guide", categoryGuide);
    } else {
      throw new IllegalArgumentException("Required argument \"category_guide\" is missing and does not have an android:defaultValue");
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys that are present; because every instance holds all three, the result
    // has two ints and one string that fromBundle accepts.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // The same as toBundle, for a SavedStateHandle, so fromSavedStateHandle can read the result
    // back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("master_no")) {
      int masterNo = (int) arguments.get("master_no");
      __result.set("master_no", masterNo);
    }
    if (arguments.containsKey("category_no")) {
      int categoryNo = (int) arguments.get("category_no");
      __result.set("category_no", categoryNo);
    }
    if (arguments.containsKey("category_guide")) {
      String categoryGuide = (String) arguments.get("category_guide");
      __result.set("category_guide", categoryGuide);
    }
    return __result;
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
    InquiryDetailFragmentArgs that = (InquiryDetailFragmentArgs) object;
    // For each key, both sides must agree on presence before the values are compared: == for the
    // numbers, equals for the guide.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, masterNo 1 and categoryNo 2 give 31*1+1=32, then 31*32+2=994. The guide step
    // then gives 31*994=30814 plus the guide's hash.
    result = 31 * result + getMasterNo();
    result = 31 * result + getCategoryNo();
    result = 31 * result + (getCategoryGuide() != null ? getCategoryGuide().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InquiryDetailFragmentArgs{"
        + "masterNo=" + getMasterNo()
        + ", categoryNo=" + getCategoryNo()
        + ", categoryGuide=" + getCategoryGuide()
        + "}";
  }

  /**
   * Mutable staging map for building an instance, started either from an existing instance or from
   * all three values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(InquiryDetailFragmentArgs original) {
      // Copies the original's map, so edits here never reach the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int masterNo, int categoryNo, @NonNull String categoryGuide) {
      this.arguments.put("master_no", masterNo);
      this.arguments.put("category_no", categoryNo);
      // The numbers are stored before this check, but throwing from the constructor means no
      // half-filled builder is ever returned.
      if (categoryGuide == null) {
        throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_guide", categoryGuide);
    }

    @NonNull
    public InquiryDetailFragmentArgs build() {
      InquiryDetailFragmentArgs result = new InquiryDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMasterNo(int masterNo) {
      // Overwrites any earlier value and returns this so calls can be chained.
      this.arguments.put("master_no", masterNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCategoryNo(int categoryNo) {
      this.arguments.put("category_no", categoryNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCategoryGuide(@NonNull String categoryGuide) {
      if (categoryGuide == null) {
        throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category_guide", categoryGuide);
      return this;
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
  }
}
