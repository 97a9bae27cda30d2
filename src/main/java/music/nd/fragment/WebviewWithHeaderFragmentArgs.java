/*
 * Holds the three arguments of the web-view-with-header screen: pagetype, a required non-null
 * string; fromMenu, a required boolean; and showAppbar, an optional boolean that defaults to
 * false. fromBundle and fromSavedStateHandle check the required keys and fill a map, and the
 * getters read from that map. toBundle and toSavedStateHandle write the values back out. Builder
 * starts from either the two required values or a copy of an existing instance, and build()
 * produces a new instance from its map.
 */
package music.nd.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebviewWithHeaderFragmentArgs implements NavArgs {
  /**
   * The keys match the Bundle keys. Values are a String for pagetype and Booleans for the two
   * flags.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; the from-methods fill it in afterwards.
   */
  private WebviewWithHeaderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WebviewWithHeaderFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebviewWithHeaderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebviewWithHeaderFragmentArgs __result = new WebviewWithHeaderFragmentArgs();
    // Makes the Bundle unparcel its values with this class's class loader before any value is
    // read.
    bundle.setClassLoader(WebviewWithHeaderFragmentArgs.class.getClassLoader());
    // Checks run in key order. A missing or null pagetype throws before showAppbar or fromMenu is
    // read. A missing fromMenu throws only after showAppbar has been handled.
    if (bundle.containsKey("pagetype")) {
      String pagetype;
      pagetype = bundle.getString("pagetype");
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pagetype", pagetype);
    } else {
      throw new IllegalArgumentException("Required argument \"pagetype\" is missing and does not have an android:defaultValue");
    }
    // Unlike the two required keys, an absent showAppbar does not throw; it is stored as false, so
    // the map always holds it afterwards.
    if (bundle.containsKey("showAppbar")) {
      boolean showAppbar;
      showAppbar = bundle.getBoolean("showAppbar");
      __result.arguments.put("showAppbar", showAppbar);
    } else {
      __result.arguments.put("showAppbar", false);
    }
    if (bundle.containsKey("fromMenu")) {
      boolean fromMenu;
      fromMenu = bundle.getBoolean("fromMenu");
      __result.arguments.put("fromMenu", fromMenu);
    } else {
      throw new IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebviewWithHeaderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WebviewWithHeaderFragmentArgs __result = new WebviewWithHeaderFragmentArgs();
    // Applies the same rules as fromBundle, but reads from the SavedStateHandle.
    if (savedStateHandle.contains("pagetype")) {
      String pagetype;
      pagetype = savedStateHandle.get("pagetype");
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pagetype", pagetype);
    } else {
      throw new IllegalArgumentException("Required argument \"pagetype\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("showAppbar")) {
      boolean showAppbar;
      // The value comes back as an Object and is unboxed here, so the stored entry must be a
      // Boolean.
      showAppbar = savedStateHandle.get("showAppbar");
      __result.arguments.put("showAppbar", showAppbar);
    } else {
      __result.arguments.put("showAppbar", false);
    }
    if (savedStateHandle.contains("fromMenu")) {
      boolean fromMenu;
      fromMenu = savedStateHandle.get("fromMenu");
      __result.arguments.put("fromMenu", fromMenu);
    } else {
      throw new IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPagetype() {
    return (String) arguments.get("pagetype");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowAppbar() {
    // After fromBundle or fromSavedStateHandle, all three keys are present, so the unboxing
    // getters see non-null values. An absent showAppbar reads as its default, false.
    Object showAppbar = arguments.get("showAppbar");
    return showAppbar != null && (boolean) showAppbar;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromMenu() {
    return (boolean) arguments.get("fromMenu");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // showAppbar is always written, as false when it is absent. pagetype and fromMenu are written
    // only when present. For an instance made by a from-method, all three keys are present.
    Bundle __result = new Bundle();
    if (arguments.containsKey("pagetype")) {
      String pagetype = (String) arguments.get("pagetype");
      __result.putString("pagetype", pagetype);
    }
    if (arguments.containsKey("showAppbar")) {
      boolean showAppbar = (boolean) arguments.get("showAppbar");
      __result.putBoolean("showAppbar", showAppbar);
    } else {
      __result.putBoolean("showAppbar", false);
    }
    if (arguments.containsKey("fromMenu")) {
      boolean fromMenu = (boolean) arguments.get("fromMenu");
      __result.putBoolean("fromMenu", fromMenu);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, including writing false for an absent showAppbar.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pagetype")) {
      String pagetype = (String) arguments.get("pagetype");
      __result.set("pagetype", pagetype);
    }
    if (arguments.containsKey("showAppbar")) {
      boolean showAppbar = (boolean) arguments.get("showAppbar");
      __result.set("showAppbar", showAppbar);
    } else {
      __result.set("showAppbar", false);
    }
    if (arguments.containsKey("fromMenu")) {
      boolean fromMenu = (boolean) arguments.get("fromMenu");
      __result.set("fromMenu", fromMenu);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WebviewWithHeaderFragmentArgs that = (WebviewWithHeaderFragmentArgs) object;
    if (arguments.containsKey("pagetype") != that.arguments.containsKey("pagetype")) {
      return false;
    }
    if (getPagetype() != null ? !getPagetype().equals(that.getPagetype()) : that.getPagetype() != null) {
      return false;
    }
    if (arguments.containsKey("showAppbar") != that.arguments.containsKey("showAppbar")) {
      return false;
    }
    if (getShowAppbar() != that.getShowAppbar()) {
      return false;
    }
    if (arguments.containsKey("fromMenu") != that.arguments.containsKey("fromMenu")) {
      return false;
    }
    if (getFromMenu() != that.getFromMenu()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values in order with multiplier 31, using 1 or 0 for the booleans. For a
    // pagetype hash h with showAppbar true and fromMenu false, the result is 31 * (31 * (31 + h) +
    // 1).
    int result = 1;
    result = 31 * result + (getPagetype() != null ? getPagetype().hashCode() : 0);
    result = 31 * result + (getShowAppbar() ? 1 : 0);
    result = 31 * result + (getFromMenu() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebviewWithHeaderFragmentArgs{"
        + "pagetype=" + getPagetype()
        + ", showAppbar=" + getShowAppbar()
        + ", fromMenu=" + getFromMenu()
        + "}";
  }

  /**
   * A mutable map that build() copies into a new instance, so one Builder can keep producing
   * instances after each change.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WebviewWithHeaderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both required values are set at once so that build() output holds them. showAppbar stays
     * absent until it is set, and it reads as false.
     */
    public Builder(@NonNull String pagetype, boolean fromMenu) {
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pagetype", pagetype);
      this.arguments.put("fromMenu", fromMenu);
    }

    @NonNull
    public WebviewWithHeaderFragmentArgs build() {
      WebviewWithHeaderFragmentArgs result = new WebviewWithHeaderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPagetype(@NonNull String pagetype) {
      // Rejects null in the same way as the from-methods, so a built instance never holds a null
      // pagetype.
      if (pagetype == null) {
        throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pagetype", pagetype);
      return this;
    }

    @NonNull
    public Builder setShowAppbar(boolean showAppbar) {
      this.arguments.put("showAppbar", showAppbar);
      return this;
    }

    @NonNull
    public Builder setFromMenu(boolean fromMenu) {
      this.arguments.put("fromMenu", fromMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPagetype() {
      return (String) arguments.get("pagetype");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowAppbar() {
      // Treats an absent showAppbar as false, the same default that the outer class applies.
      Object showAppbar = arguments.get("showAppbar");
      return showAppbar != null && (boolean) showAppbar;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromMenu() {
      return (boolean) arguments.get("fromMenu");
    }
  }
}
