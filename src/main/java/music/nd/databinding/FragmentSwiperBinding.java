/*
 * Typed handle for the fragment_swiper layout that exposes nineteen of its views as final fields.
 * The static factories inflate or bind that layout through the data binding library, which returns
 * the concrete subclass. The overloads that take no component fetch the default component and
 * delegate to the deprecated overloads that take one. Every path therefore ends in inflateInternal
 * or bind with R.layout.fragment_swiper, and callers read the views through the fields once a
 * factory returns.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class FragmentSwiperBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedImageView imgAlbum;

  @NonNull
  public final AppCompatImageView imgAlbumDownload;

  @NonNull
  public final AppCompatImageView imgIconPreview;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgPcView;

  @NonNull
  public final LinearLayoutCompat layoutAlbumInfo;

  @NonNull
  public final LinearLayoutCompat layoutAlbumInfoBottom;

  @NonNull
  public final ConstraintLayout layoutAlbumInfoBottomContainer;

  @NonNull
  public final LinearLayoutCompat layoutCardCnt;

  @NonNull
  public final ConstraintLayout layoutCart;

  @NonNull
  public final LinearLayoutCompat layoutIndicator;

  @NonNull
  public final ConstraintLayout layoutViewPager;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HorizontalScrollView scrollIndicator;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textType;

  /**
   * A ViewPager2, unlike the older ViewPager held by the gallery detail binding.
   */
  @NonNull
  public final ViewPager2 viewPagerImageSlider;

  /**
   * Each argument is stored unchanged in the field of the same name. Several parameters share a
   * type, so swapping two of them in the subclass call would compile and leave the wrong view in a
   * field.
   */
  protected FragmentSwiperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RoundedImageView imgAlbum, AppCompatImageView imgAlbumDownload,
      AppCompatImageView imgIconPreview, AppCompatImageView imgMore, AppCompatImageView imgPcView,
      LinearLayoutCompat layoutAlbumInfo, LinearLayoutCompat layoutAlbumInfoBottom,
      ConstraintLayout layoutAlbumInfoBottomContainer, LinearLayoutCompat layoutCardCnt,
      ConstraintLayout layoutCart, LinearLayoutCompat layoutIndicator,
      ConstraintLayout layoutViewPager, ProgressBar loadingIndicator,
      HorizontalScrollView scrollIndicator, TextView textAlbum, TextView textArtist,
      TextView textType, ViewPager2 viewPagerImageSlider) {
    // _localFieldCount sizes the base class's tracking of observed fields; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgAlbum = imgAlbum;
    this.imgAlbumDownload = imgAlbumDownload;
    this.imgIconPreview = imgIconPreview;
    this.imgMore = imgMore;
    this.imgPcView = imgPcView;
    this.layoutAlbumInfo = layoutAlbumInfo;
    this.layoutAlbumInfoBottom = layoutAlbumInfoBottom;
    this.layoutAlbumInfoBottomContainer = layoutAlbumInfoBottomContainer;
    this.layoutCardCnt = layoutCardCnt;
    this.layoutCart = layoutCart;
    this.layoutIndicator = layoutIndicator;
    this.layoutViewPager = layoutViewPager;
    this.loadingIndicator = loadingIndicator;
    this.scrollIndicator = scrollIndicator;
    this.textAlbum = textAlbum;
    this.textArtist = textArtist;
    this.textType = textType;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @NonNull
  public static FragmentSwiperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwiperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater attach rules: with attachToRoot true the new tree is added to root,
    // and with false root only supplies layout params. root may be null.
    return ViewDataBinding.<FragmentSwiperBinding>inflateInternal(inflater, R.layout.fragment_swiper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSwiperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwiperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSwiperBinding>inflateInternal(inflater, R.layout.fragment_swiper, null, false, component);
  }

  public static FragmentSwiperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwiperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from fragment_swiper instead of inflating a new one, then
    // casts the result to this type.
    return (FragmentSwiperBinding)bind(component, view, R.layout.fragment_swiper);
  }
}
