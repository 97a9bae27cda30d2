/*
 * Gives typed access to the views of the item_gallery_grid layout, either by inflating that layout
 * or by attaching to a view tree already built from it. Each public factory forwards to a
 * deprecated overload that adds the component from DataBindingUtil.getDefaultComponent(). That
 * overload passes the layout id to ViewDataBinding, which builds the concrete binding and fills
 * the three final view fields through the protected constructor. The view fields can be read only
 * after one of the static methods has returned.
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

public abstract class ItemGalleryGridBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is final and assigned only in the constructor, so it stays
   * the same view for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView imgGallery;

  @NonNull
  public final AppCompatImageView imgIconZenderenOnly;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * The subclass looks up the views before calling this constructor. _localFieldCount tells the
   * superclass how many observable fields the binding tracks.
   */
  protected ItemGalleryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgGallery, AppCompatImageView imgIconZenderenOnly,
      ConstraintLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGallery = imgGallery;
    this.imgIconZenderenOnly = imgIconZenderenOnly;
    this.layoutContainer = layoutContainer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ItemGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so R.layout.item_gallery_grid must be a layout
    // whose binding class extends this one.
    return ViewDataBinding.<ItemGalleryGridBinding>inflateInternal(inflater, R.layout.item_gallery_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root gets no layout parameters from a parent
    // until it is added to one.
    return ViewDataBinding.<ItemGalleryGridBinding>inflateInternal(inflater, R.layout.item_gallery_grid, null, false, component);
  }

  @NonNull
  public static ItemGalleryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Walks an existing view instead of inflating a new one, so the view must come from
    // item_gallery_grid.
    return (ItemGalleryGridBinding)bind(component, view, R.layout.item_gallery_grid);
  }
}
