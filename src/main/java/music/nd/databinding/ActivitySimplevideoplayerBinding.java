/*
 * Wraps the activity_simplevideoplayer layout and exposes its ExoPlayer PlayerView as the final
 * field playerView. An instance comes from inflating that layout or from binding a view that
 * already exists. The public overloads fill in DataBindingUtil's default component and delegate to
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_simplevideoplayer.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import music.nd.R;

public abstract class ActivitySimplevideoplayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  protected ActivitySimplevideoplayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The player view is fixed at construction; a subclass supplies it from the views it mapped.
    this.playerView = playerView;
  }

  @NonNull
  public static ActivitySimplevideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplevideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the player layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySimplevideoplayerBinding>inflateInternal(inflater, R.layout.activity_simplevideoplayer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimplevideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplevideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the player layout starts detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivitySimplevideoplayerBinding>inflateInternal(inflater, R.layout.activity_simplevideoplayer, null, false, component);
  }

  @NonNull
  public static ActivitySimplevideoplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimplevideoplayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_simplevideoplayer layout so the cast to this type
    // holds.
    return (ActivitySimplevideoplayerBinding)bind(component, view, R.layout.activity_simplevideoplayer);
  }
}
