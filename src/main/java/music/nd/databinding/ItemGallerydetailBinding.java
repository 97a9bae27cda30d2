/*
 * Exposes the views of the item_gallerydetail layout: an image shown in the PhotoView library's
 * zoomable view, and an image view for loading state. The factory methods without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads pass
 * R.layout.item_gallerydetail to ViewDataBinding, which builds the concrete binding and stores
 * both views through the protected constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import music.nd.R;

public abstract class ItemGallerydetailBinding extends ViewDataBinding {
  /**
   * Typed as PhotoView rather than a plain image view, so callers can use that library's zoom and
   * pan methods on it.
   */
  @NonNull
  public final PhotoView imgGallery;

  /**
   * Final and non-null, assigned once in the constructor.
   */
  @NonNull
  public final AppCompatImageView imgLoading;

  /**
   * The two views are supplied by the subclass after its lookup in the view tree.
   */
  protected ItemGallerydetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView imgGallery, AppCompatImageView imgLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGallery = imgGallery;
    this.imgLoading = imgLoading;
  }

  /**
   * The returned binding's getRoot() is the view to place in a pager or list. It is attached to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static ItemGallerydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGallerydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component overloads stay public because the non-deprecated methods call them.
    return ViewDataBinding.<ItemGallerydetailBinding>inflateInternal(inflater, R.layout.item_gallerydetail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGallerydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGallerydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so sizing depends on whatever container later adopts the root
    // view.
    return ViewDataBinding.<ItemGallerydetailBinding>inflateInternal(inflater, R.layout.item_gallerydetail, null, false, component);
  }

  @NonNull
  public static ItemGallerydetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGallerydetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_gallerydetail view instead of creating a new one.
    return (ItemGallerydetailBinding)bind(component, view, R.layout.item_gallerydetail);
  }
}
