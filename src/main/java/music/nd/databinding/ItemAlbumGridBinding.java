/*
 * Typed handle for the item_album_grid layout that gives access to its container and one image
 * view. The static factories either inflate the layout or bind an existing view through the data
 * binding library. Overloads without a component pass the library's default one and delegate.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ItemAlbumGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgAlbum;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Only these two views are exposed as fields, and any other view in the layout is reached
   * through the root.
   */
  protected ItemAlbumGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgAlbum, ConstraintLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlbum = imgAlbum;
    this.layoutContainer = layoutContainer;
  }

  @NonNull
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new item view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumGridBinding>inflateInternal(inflater, R.layout.item_album_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching it anywhere.
    return ViewDataBinding.<ItemAlbumGridBinding>inflateInternal(inflater, R.layout.item_album_grid, null, false, component);
  }

  public static ItemAlbumGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_album_grid without inflating again, then casts the
    // result to this type.
    return (ItemAlbumGridBinding)bind(component, view, R.layout.item_album_grid);
  }
}
