/*
 * Holds typed, final references to the views of the item_album_list layout: the rounded album
 * image, the more button, the preview icon, the card-count row, the root container, and the title,
 * type and artist texts. An inflate overload inflates R.layout.item_album_list, and a bind
 * overload wraps a view that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on. The concrete subclass finds the views and passes them
 * to the protected constructor, which stores each one once.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class ItemAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgAlbum;

  @NonNull
  public final AppCompatImageView imgIconPreview;

  /**
   * Unlike the plain image views, imgMore is an AppCompatImageButton.
   */
  @NonNull
  public final AppCompatImageButton imgMore;

  @NonNull
  public final LinearLayoutCompat layoutCardCnt;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView textAlbumTitle;

  @NonNull
  public final TextView textAlbumType;

  @NonNull
  public final TextView textArtist;

  /**
   * Views arrive in alphabetical field order; the subclass fills each parameter from a fixed slot
   * of its bindings array, so this order and those casts must change together.
   */
  protected ItemAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgAlbum, AppCompatImageView imgIconPreview, AppCompatImageButton imgMore,
      LinearLayoutCompat layoutCardCnt, ConstraintLayout layoutContainer, TextView textAlbumTitle,
      TextView textAlbumType, TextView textArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlbum = imgAlbum;
    this.imgIconPreview = imgIconPreview;
    this.imgMore = imgMore;
    this.layoutCardCnt = layoutCardCnt;
    this.layoutContainer = layoutContainer;
    this.textAlbumTitle = textAlbumTitle;
    this.textAlbumType = textAlbumType;
    this.textArtist = textArtist;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed by the type argument.
    return ViewDataBinding.<ItemAlbumListBinding>inflateInternal(inflater, R.layout.item_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached, with no layout
    // params from a parent.
    return ViewDataBinding.<ItemAlbumListBinding>inflateInternal(inflater, R.layout.item_album_list, null, false, component);
  }

  public static ItemAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for a view that was already inflated from
    // item_album_list.
    return (ItemAlbumListBinding)bind(component, view, R.layout.item_album_list);
  }
}
