/*
 * Typed access to the activity_fullscreenvideoplayer layout: the DrawerLayout root, a player view,
 * a caption TextView, and menuDrawer, which is itself a binding for an included layout rather than
 * a view. The inflate and bind factories all resolve through
 * R.layout.activity_fullscreenvideoplayer, with the component-free overloads supplying
 * DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import music.nd.R;

public abstract class ActivityFullscreenvideoplayerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the nested BottomSheetDialogLayoutBinding, so the included layout's views are reached
   * through its fields and its root through getRoot().
   */
  @NonNull
  public final BottomSheetDialogLayoutBinding menuDrawer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView textCaptionOnScreen;

  /**
   * Stores the four parts in field order; the subclass passes menuDrawer already built from slot 1
   * of its bindings array.
   */
  protected ActivityFullscreenvideoplayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, BottomSheetDialogLayoutBinding menuDrawer,
      PlayerView playerView, TextView textCaptionOnScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.menuDrawer = menuDrawer;
    this.playerView = playerView;
    this.textCaptionOnScreen = textCaptionOnScreen;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFullscreenvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullscreenvideoplayerBinding>inflateInternal(inflater, R.layout.activity_fullscreenvideoplayer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches getRoot().
   */
  @NonNull
  public static ActivityFullscreenvideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullscreenvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullscreenvideoplayerBinding>inflateInternal(inflater, R.layout.activity_fullscreenvideoplayer, null, false, component);
  }

  public static ActivityFullscreenvideoplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Relies on the layout-id lookup returning this binding type for the cast.
   */
  @Deprecated
  public static ActivityFullscreenvideoplayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFullscreenvideoplayerBinding)bind(component, view, R.layout.activity_fullscreenvideoplayer);
  }
}
