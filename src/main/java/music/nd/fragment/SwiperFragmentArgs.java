/*
 * Holds two required integer navigation arguments, album_no and card_no, and converts them between
 * a Bundle, a SavedStateHandle and typed getters. Values live in a raw HashMap keyed by argument
 * name. fromBundle and fromSavedStateHandle throw IllegalArgumentException if either key is
 * missing, and Builder always starts with both keys, so every instance holds both values. toBundle
 * and toSavedStateHandle write back whichever keys are present.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SwiperFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed as Integer; the getters cast and unbox them.
   */
  private final HashMap arguments = new HashMap();

  private SwiperFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SwiperFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SwiperFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SwiperFragmentArgs __result = new SwiperFragmentArgs();
    bundle.setClassLoader(SwiperFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("album_no")) {
      int albumNo;
      albumNo = bundle.getInt("album_no");
      __result.arguments.put("album_no", albumNo);
    } else {
      throw new IllegalArgumentException("Required argument \"album_no\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("card_no")) {
      int cardNo;
      cardNo = bundle.getInt("card_no");
      __result.arguments.put("card_no", cardNo);
    } else {
      throw new IllegalArgumentException("Required argument \"card_no\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SwiperFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SwiperFragmentArgs __result = new SwiperFragmentArgs();
    if (savedStateHandle.contains("album_no")) {
      int albumNo;
      // Read as Integer and unboxed into int, so a key that is present with a null value throws
      // NullPointerException.
      albumNo = savedStateHandle.<Integer>get("album_no");
      __result.arguments.put("album_no", albumNo);
    } else {
      throw new IllegalArgumentException("Required argument \"album_no\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("card_no")) {
      int cardNo;
      cardNo = savedStateHandle.<Integer>get("card_no");
      __result.arguments.put("card_no", cardNo);
    } else {
      throw new IllegalArgumentException("Required argument \"card_no\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getAlbumNo() {
    // Never missing for any instance, since the factory methods and Builder each store both keys.
    return (int) arguments.get("album_no");
  }

  @SuppressWarnings("unchecked")
  public int getCardNo() {
    return (int) arguments.get("card_no");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("album_no")) {
      int albumNo = (int) arguments.get("album_no");
      __result.set("album_no", albumNo);
    }
    if (arguments.containsKey("card_no")) {
      int cardNo = (int) arguments.get("card_no");
      __result.set("card_no", cardNo);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SwiperFragmentArgs that = (SwiperFragmentArgs) object;
    // Compares presence first, then each value, so two args with album_no 3 and card_no 7 are
    // equal however they were made.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines both values with the multiplier 31: album_no 2 and card_no 5 give 31*1+2 = 33, then
    // 31*33+5 = 1028. Equal args get equal hashes, since equals compares the same two values.
    result = 31 * result + getAlbumNo();
    result = 31 * result + getCardNo();
    return result;
  }

  @Override
  public String toString() {
    return "SwiperFragmentArgs{"
        + "albumNo=" + getAlbumNo()
        + ", cardNo=" + getCardNo()
        + "}";
  }

  /**
   * Starts from both values or from a copy of existing args; the setters replace one value each
   * and return the builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int albumNo, int cardNo) {
      this.arguments.put("album_no", albumNo);
      this.arguments.put("card_no", cardNo);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SwiperFragmentArgs original) {
      // Copies the entries, so later setter calls on the builder don't change the original args.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SwiperFragmentArgs build() {
      // The new instance copies the builder's map, so reusing the builder after build doesn't
      // change instances already returned.
      SwiperFragmentArgs result = new SwiperFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAlbumNo(int albumNo) {
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCardNo(int cardNo) {
      this.arguments.put("card_no", cardNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getAlbumNo() {
      return (int) arguments.get("album_no");
    }

    @SuppressWarnings("unchecked")
    public int getCardNo() {
      return (int) arguments.get("card_no");
    }
  }
}
