/*
 * Holds typed, final references to the views of the item_album_hidden layout: the rounded album
 * image, the hide and preview icons, the info and card-count rows, and the title, type and artist
 * texts. Callers get an instance from an inflate overload, which inflates
 * R.layout.item_album_hidden, or from a bind overload, which wraps a view that is already
 * inflated. Each overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. The concrete subclass finds the views and hands them to the protected
 * constructor, which stores them once.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class ItemAlbumHiddenBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned only in the constructor, so a reference stays the
   * same for the life of the binding.
   */
  @NonNull
  public final RoundedImageView imgAlbum;

  @NonNull
  public final AppCompatImageView imgHide;

  @NonNull
  public final AppCompatImageView imgIconPreview;

  @NonNull
  public final ConstraintLayout layoutAlbumHidden;

  @NonNull
  public final LinearLayoutCompat layoutAlbumInfo;

  @NonNull
  public final LinearLayoutCompat layoutCardCnt;

  @NonNull
  public final RelativeLayout layoutHideButton;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final TextView textAlbumTitle;

  @NonNull
  public final TextView textAlbumType;

  @NonNull
  public final TextView textArtist;

  /**
   * Views arrive in alphabetical field order, not in layout order; the subclass picks each one out
   * of its bindings array by slot index, so reordering these parameters means reordering every
   * cast there as well.
   */
  protected ItemAlbumHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgAlbum, AppCompatImageView imgHide, AppCompatImageView imgIconPreview,
      ConstraintLayout layoutAlbumHidden, LinearLayoutCompat layoutAlbumInfo,
      LinearLayoutCompat layoutCardCnt, RelativeLayout layoutHideButton,
      RelativeLayout layoutImage, TextView textAlbumTitle, TextView textAlbumType,
      TextView textArtist) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlbum = imgAlbum;
    this.imgHide = imgHide;
    this.imgIconPreview = imgIconPreview;
    this.layoutAlbumHidden = layoutAlbumHidden;
    this.layoutAlbumInfo = layoutAlbumInfo;
    this.layoutCardCnt = layoutCardCnt;
    this.layoutHideButton = layoutHideButton;
    this.layoutImage = layoutImage;
    this.textAlbumTitle = textAlbumTitle;
    this.textAlbumType = textAlbumType;
    this.textArtist = textArtist;
  }

  @NonNull
  public static ItemAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for that layout, typed here
    // by the type argument.
    return ViewDataBinding.<ItemAlbumHiddenBinding>inflateInternal(inflater, R.layout.item_album_hidden, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes get no parent to build layout params
    // from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemAlbumHiddenBinding>inflateInternal(inflater, R.layout.item_album_hidden, null, false, component);
  }

  public static ItemAlbumHiddenBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from item_album_hidden rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumHiddenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ItemAlbumHiddenBinding)bind(component, view, R.layout.item_album_hidden);
  }
}
