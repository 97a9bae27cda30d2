/*
 * Holds the single navigation argument of the album detail screen, an int stored under "album_no"
 * in a name-keyed map. Instances come only from fromBundle, fromSavedStateHandle or Builder.build.
 * The first two throw IllegalArgumentException when the key is absent, and every Builder
 * constructor puts it, so every instance carries album_no. toBundle and toSavedStateHandle write
 * it back under the same key that AlbumDetailFragment reads with getInt.
 */
package music.nd.fragment;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AlbumDetailFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed values; the getters unbox them with an int cast.
   */
  private final HashMap arguments = new HashMap();

  private AlbumDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AlbumDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlbumDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlbumDetailFragmentArgs __result = new AlbumDetailFragmentArgs();
    bundle.setClassLoader(AlbumDetailFragmentArgs.class.getClassLoader());
    // album_no has no default value, so a bundle without it is rejected rather than read as 0.
    if (bundle.containsKey("album_no")) {
      int albumNo;
      albumNo = bundle.getInt("album_no");
      __result.arguments.put("album_no", albumNo);
    } else {
      throw new IllegalArgumentException("Required argument \"album_no\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(Build.VERSION_CODES.M)
  @NonNull
  public static AlbumDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AlbumDetailFragmentArgs __result = new AlbumDetailFragmentArgs();
    if (savedStateHandle.contains("album_no")) {
      int albumNo;
      // The stored value is unboxed into an int on assignment.
      albumNo = savedStateHandle.get("album_no");
      __result.arguments.put("album_no", albumNo);
    } else {
      throw new IllegalArgumentException("Required argument \"album_no\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","unused"})
  public int getAlbumNo() {
    // The key is present in every instance, so the cast unboxes a stored Integer.
    return (int) arguments.get("album_no");
  }

  @SuppressWarnings({"unchecked","unused"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Always true for instances built through this class's factories and Builder, so the returned
    // Bundle holds album_no.
    if (arguments.containsKey("album_no")) {
      int albumNo = (int) arguments.get("album_no");
      __result.putInt("album_no", albumNo);
    }
    return __result;
  }

  @RequiresApi(Build.VERSION_CODES.M)
  @SuppressWarnings({"unchecked","unused"})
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
  @SuppressWarnings("deprecation")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AlbumDetailFragmentArgs that = (AlbumDetailFragmentArgs) object;
    // Compares whether album_no is present, then its value; two args with album_no 7 are equal.
    if (arguments.containsKey("album_no") != that.arguments.containsKey("album_no")) {
      return false;
    }
    if (getAlbumNo() != that.getAlbumNo()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("deprecation")
  public int hashCode() {
    int result = 1;
    // Starts from 1, so album_no 7 hashes to 31 + 7 = 38.
    result = 31 * result + getAlbumNo();
    return result;
  }

  @SuppressWarnings("deprecation")
  @Override
  public String toString() {
    // Example output: AlbumDetailFragmentArgs{albumNo=7}.
    return "AlbumDetailFragmentArgs{"
        + "albumNo=" + getAlbumNo()
        + "}";
  }

  /**
   * Builds args from an existing instance or from a number; setAlbumNo overwrites the entry and
   * returns the builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AlbumDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int albumNo) {
      this.arguments.put("album_no", albumNo);
    }

    @NonNull
    public AlbumDetailFragmentArgs build() {
      // The private constructor copies the map with putAll, so later setAlbumNo calls on this
      // builder do not change an instance already built.
      AlbumDetailFragmentArgs result = new AlbumDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAlbumNo(int albumNo) {
      this.arguments.put("album_no", albumNo);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getAlbumNo() {
      return (int) arguments.get("album_no");
    }
  }
}
