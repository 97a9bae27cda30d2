/*
 * Holds typed, final references to the 25 views of the item_album_single layout. These are the
 * album container with its image, background, LP image and top and bottom info rows, the more
 * button and preview icon, a progress bar, a no-album section with its add icon and text, two
 * register frames, a plus icon, a bottom separator and the root container. An inflate overload
 * inflates R.layout.item_album_single, and a bind overload wraps a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on, and the concrete
 * subclass supplies every view to the protected constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ItemAlbumSingleBinding extends ViewDataBinding {
  /**
   * Declared only as View, so callers get just the base View methods without a cast;
   * separatorBottom is typed the same way.
   */
  @NonNull
  public final View bgAlbum;

  @NonNull
  public final AppCompatImageView iconAddAlbum;

  @NonNull
  public final AppCompatImageView iconAlbumType;

  @NonNull
  public final AppCompatImageView imgAlbum;

  /**
   * A separate view from imgAlbum, sitting at its own slot in the layout.
   */
  @NonNull
  public final AppCompatImageView imgAlbumLP;

  @NonNull
  public final AppCompatImageView imgIconPreview;

  /**
   * The only button among the views; the other images are AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageButton imgMore;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final ConstraintLayout layoutAlbum;

  @NonNull
  public final LinearLayoutCompat layoutAlbumBottomInfo;

  @NonNull
  public final ConstraintLayout layoutAlbumInfoContainer;

  @NonNull
  public final ConstraintLayout layoutAlbumTopInfo;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayoutCompat layoutHowToRegister;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutNoAlbum;

  /**
   * Both register containers are FrameLayouts, at different slots of the layout.
   */
  @NonNull
  public final FrameLayout layoutRegister;

  @NonNull
  public final FrameLayout layoutRegisterActive;

  /**
   * A ProgressBar whose value and visibility the binding never sets; callers update it through
   * this field.
   */
  @NonNull
  public final ProgressBar progressStatus;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final TextView textAddAlbum;

  @NonNull
  public final TextView textAlbumTitle;

  @NonNull
  public final TextView textAlbumType;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textLatestTitle;

  /**
   * Views arrive in alphabetical field order, so the subclass's casts must keep to this order;
   * adding a view to the layout means updating this parameter list, the field list and the
   * subclass's slot table together.
   */
  protected ItemAlbumSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgAlbum, AppCompatImageView iconAddAlbum, AppCompatImageView iconAlbumType,
      AppCompatImageView imgAlbum, AppCompatImageView imgAlbumLP, AppCompatImageView imgIconPreview,
      AppCompatImageButton imgMore, AppCompatImageView imgPlus, ConstraintLayout layoutAlbum,
      LinearLayoutCompat layoutAlbumBottomInfo, ConstraintLayout layoutAlbumInfoContainer,
      ConstraintLayout layoutAlbumTopInfo, ConstraintLayout layoutContainer,
      LinearLayoutCompat layoutHowToRegister, ConstraintLayout layoutImage,
      ConstraintLayout layoutNoAlbum, FrameLayout layoutRegister,
      FrameLayout layoutRegisterActive, ProgressBar progressStatus, View separatorBottom,
      TextView textAddAlbum, TextView textAlbumTitle, TextView textAlbumType, TextView textArtist,
      TextView textLatestTitle) {
    // _localFieldCount counts observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAlbum = bgAlbum;
    this.iconAddAlbum = iconAddAlbum;
    this.iconAlbumType = iconAlbumType;
    this.imgAlbum = imgAlbum;
    this.imgAlbumLP = imgAlbumLP;
    this.imgIconPreview = imgIconPreview;
    this.imgMore = imgMore;
    this.imgPlus = imgPlus;
    this.layoutAlbum = layoutAlbum;
    this.layoutAlbumBottomInfo = layoutAlbumBottomInfo;
    this.layoutAlbumInfoContainer = layoutAlbumInfoContainer;
    this.layoutAlbumTopInfo = layoutAlbumTopInfo;
    this.layoutContainer = layoutContainer;
    this.layoutHowToRegister = layoutHowToRegister;
    this.layoutImage = layoutImage;
    this.layoutNoAlbum = layoutNoAlbum;
    this.layoutRegister = layoutRegister;
    this.layoutRegisterActive = layoutRegisterActive;
    this.progressStatus = progressStatus;
    this.separatorBottom = separatorBottom;
    this.textAddAlbum = textAddAlbum;
    this.textAlbumTitle = textAlbumTitle;
    this.textAlbumType = textAlbumType;
    this.textArtist = textArtist;
    this.textLatestTitle = textLatestTitle;
  }

  @NonNull
  public static ItemAlbumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; the caller attaches the returned
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed by the type argument.
    return ViewDataBinding.<ItemAlbumSingleBinding>inflateInternal(inflater, R.layout.item_album_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root with no parent layout params.
    return ViewDataBinding.<ItemAlbumSingleBinding>inflateInternal(inflater, R.layout.item_album_single, null, false, component);
  }

  public static ItemAlbumSingleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_album_single.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build for the view.
    return (ItemAlbumSingleBinding)bind(component, view, R.layout.item_album_single);
  }
}
