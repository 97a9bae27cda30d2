/*
 * Carries the single required int argument album_no for AlbumHiddenFragment between a Navigation
 * Bundle or SavedStateHandle and a typed getter. The value is stored in a raw HashMap keyed by the
 * argument name. fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key
 * is absent, and the Builder creates instances from an int or an existing instance. toBundle and
 * toSavedStateHandle write the value back under the same key, so a round trip keeps album_no
 * unchanged.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AlbumHiddenFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed, and getAlbumNo unboxes them with a cast. Every creation path here
   * either puts album_no or throws, so the key is always present.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private AlbumHiddenFragmentArgs() {
  }

  private AlbumHiddenFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static AlbumHiddenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlbumHiddenFragmentArgs __result = new AlbumHiddenFragmentArgs();
    // The class loader is set on the Bundle before any value is read from it.
    bundle.setClassLoader(AlbumHiddenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("album_no")) {
      int albumNo;
      albumNo = bundle.getInt("album_no");
      __result.arguments.put("album_no", albumNo);
    } else {
      throw new IllegalArgumentException("Required argument \"album_no\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static AlbumHiddenFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AlbumHiddenFragmentArgs __result = new AlbumHiddenFragmentArgs();
    if (savedStateHandle.contains("album_no")) {
      int albumNo;
      // The stored object is unboxed into an int, so a null stored under album_no would throw
      // NullPointerException.
      albumNo = savedStateHandle.get("album_no");
      __result.arguments.put("album_no", albumNo);
    } else {
      throw new IllegalArgumentException("Required argument \"album_no\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  public int getAlbumNo() {
    return (int) arguments.get("album_no");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("album_no")) {
      int albumNo = (int) arguments.get("album_no");
      __result.putInt("album_no", albumNo);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("album_no")) {
      int albumNo = (int) arguments.get("album_no");
      __result.set("album_no", albumNo);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unused")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AlbumHiddenFragmentArgs that = (AlbumHiddenFragmentArgs) object;
    if (arguments.containsKey("album_no") != that.arguments.containsKey("album_no")) {
      return false;
    }
    // Because album_no is always present, equality comes down to comparing the two ints. hashCode
    // matches this: album_no 5 gives 31*1+5 = 36.
    if (getAlbumNo() != that.getAlbumNo()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unused")
  public int hashCode() {
    int result = 1;
    result = 31 * result + getAlbumNo();
    return result;
  }

  @Override
  @SuppressWarnings("unused")
  public String toString() {
    return "AlbumHiddenFragmentArgs{"
        + "albumNo=" + getAlbumNo()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public Builder(AlbumHiddenFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(int albumNo) {
      this.arguments.put("album_no", albumNo);
    }

    @NonNull
    @SuppressWarnings("unused")
    public AlbumHiddenFragmentArgs build() {
      // The private constructor copies the builder's map with putAll, so later builder changes do
      // not affect the built instance.
      AlbumHiddenFragmentArgs result = new AlbumHiddenFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setAlbumNo(int albumNo) {
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @SuppressWarnings({"unused","GetterOnBuilder"})
    public int getAlbumNo() {
      return (int) arguments.get("album_no");
    }
  }
}
