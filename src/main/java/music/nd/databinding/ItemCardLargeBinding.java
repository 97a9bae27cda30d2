/*
 * Exposes every identified view of the item_card_large layout as a final, non-null field, so
 * callers reach the card's image, button, progress and text views without findViewById. A concrete
 * binding class fills these fields from an array indexed by view slot. The inflate overloads build
 * a fresh tree from R.layout.item_card_large, and the bind overloads wrap a tree that already
 * exists. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated long ones, which call the base-class helpers.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public abstract class ItemCardLargeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; ItemCardLargeBindingImpl supplies it from bindings[3], the slot
   * that R.id.bg is mapped to.
   */
  @NonNull
  public final RoundedImageView bg;

  /**
   * The audio image buttons are filled from slots that are not in name order: imgAudioBookmark is
   * bindings[25], imgAudioFullscreen is 29 and imgAudioPlay is 28.
   */
  @NonNull
  public final AppCompatImageButton imgAudioBookmark;

  @NonNull
  public final RoundedImageView imgAudioCard;

  @NonNull
  public final AppCompatImageButton imgAudioFullscreen;

  @NonNull
  public final AppCompatImageButton imgAudioPlay;

  @NonNull
  public final RoundedImageView imgBannerCard;

  /**
   * imgCardBookmark, imgCardFullscreen and imgCardPlay come from slots 13, 17 and 16, so the
   * fields follow name order even though the slots do not.
   */
  @NonNull
  public final AppCompatImageButton imgCardBookmark;

  @NonNull
  public final AppCompatImageButton imgCardFullscreen;

  @NonNull
  public final AppCompatImageButton imgCardPlay;

  @NonNull
  public final RoundedImageView imgGalleryCardFirst;

  @NonNull
  public final RoundedImageView imgGalleryCardSecond;

  /**
   * Declared as AppCompatImageView rather than RoundedImageView, so the view at bindings[6] must
   * be of that class in the layout, or the cast in the concrete constructor throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgHorizontalVideoAniCard;

  @NonNull
  public final RoundedImageView imgHorizontalVideoCard;

  /**
   * Read from bindings[34], with its sibling below read from bindings[35].
   */
  @NonNull
  public final AppCompatImageView imgIconZenderenOnlyFirst;

  @NonNull
  public final AppCompatImageView imgIconZenderenOnlySecond;

  /**
   * The container fields mix LinearLayoutCompat, ConstraintLayout and RelativeLayout. Changing a
   * container's class in the layout means changing its field type here and its cast in
   * ItemCardLargeBindingImpl together.
   */
  @NonNull
  public final LinearLayoutCompat layoutAudioButton;

  @NonNull
  public final ConstraintLayout layoutAudioPlay;

  @NonNull
  public final RelativeLayout layoutAudioType;

  @NonNull
  public final RelativeLayout layoutBannerType;

  @NonNull
  public final LinearLayoutCompat layoutCardButton;

  @NonNull
  public final ConstraintLayout layoutCardType;

  @NonNull
  public final ConstraintLayout layoutFrame;

  @NonNull
  public final RelativeLayout layoutGalleryType;

  @NonNull
  public final RelativeLayout layoutHorizontalImage;

  @NonNull
  public final RelativeLayout layoutHorizontalVideoType;

  /**
   * This is the only field with no entry in the id table, because it is the root view taken from
   * bindings[0], whose tag the concrete constructor clears.
   */
  @NonNull
  public final ConstraintLayout layoutSlide;

  @NonNull
  public final ConstraintLayout layoutVideoPlay;

  /**
   * progressAudio and progressVideo are filled from slots 27 and 15.
   */
  @NonNull
  public final ProgressBar progressAudio;

  @NonNull
  public final ProgressBar progressVideo;

  /**
   * The eleven TextView fields run in alphabetical order from here to textGalleryTag and match the
   * constructor parameters one for one.
   */
  @NonNull
  public final TextView textAudioArtist;

  @NonNull
  public final TextView textAudioDuration;

  @NonNull
  public final TextView textAudioTitle;

  @NonNull
  public final TextView textAudioTrack;

  @NonNull
  public final TextView textCardArtist;

  @NonNull
  public final TextView textCardDuration;

  @NonNull
  public final TextView textCardTitle;

  @NonNull
  public final TextView textCardType;

  @NonNull
  public final TextView textGalleryCard;

  @NonNull
  public final TextView textGalleryIndex;

  @NonNull
  public final TextView textGalleryTag;

  /**
   * Takes all 40 views by position in field order, so the argument order at the call site decides
   * which view lands in which field. Swapping two arguments of the same type would still compile
   * but bind the wrong views.
   */
  protected ItemCardLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView bg, AppCompatImageButton imgAudioBookmark, RoundedImageView imgAudioCard,
      AppCompatImageButton imgAudioFullscreen, AppCompatImageButton imgAudioPlay,
      RoundedImageView imgBannerCard, AppCompatImageButton imgCardBookmark,
      AppCompatImageButton imgCardFullscreen, AppCompatImageButton imgCardPlay,
      RoundedImageView imgGalleryCardFirst, RoundedImageView imgGalleryCardSecond,
      AppCompatImageView imgHorizontalVideoAniCard, RoundedImageView imgHorizontalVideoCard,
      AppCompatImageView imgIconZenderenOnlyFirst, AppCompatImageView imgIconZenderenOnlySecond,
      LinearLayoutCompat layoutAudioButton, ConstraintLayout layoutAudioPlay,
      RelativeLayout layoutAudioType, RelativeLayout layoutBannerType,
      LinearLayoutCompat layoutCardButton, ConstraintLayout layoutCardType,
      ConstraintLayout layoutFrame, RelativeLayout layoutGalleryType,
      RelativeLayout layoutHorizontalImage, RelativeLayout layoutHorizontalVideoType,
      ConstraintLayout layoutSlide, ConstraintLayout layoutVideoPlay, ProgressBar progressAudio,
      ProgressBar progressVideo, TextView textAudioArtist, TextView textAudioDuration,
      TextView textAudioTitle, TextView textAudioTrack, TextView textCardArtist,
      TextView textCardDuration, TextView textCardTitle, TextView textCardType,
      TextView textGalleryCard, TextView textGalleryIndex, TextView textGalleryTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.imgAudioBookmark = imgAudioBookmark;
    this.imgAudioCard = imgAudioCard;
    this.imgAudioFullscreen = imgAudioFullscreen;
    this.imgAudioPlay = imgAudioPlay;
    this.imgBannerCard = imgBannerCard;
    this.imgCardBookmark = imgCardBookmark;
    this.imgCardFullscreen = imgCardFullscreen;
    this.imgCardPlay = imgCardPlay;
    this.imgGalleryCardFirst = imgGalleryCardFirst;
    this.imgGalleryCardSecond = imgGalleryCardSecond;
    this.imgHorizontalVideoAniCard = imgHorizontalVideoAniCard;
    this.imgHorizontalVideoCard = imgHorizontalVideoCard;
    this.imgIconZenderenOnlyFirst = imgIconZenderenOnlyFirst;
    this.imgIconZenderenOnlySecond = imgIconZenderenOnlySecond;
    this.layoutAudioButton = layoutAudioButton;
    this.layoutAudioPlay = layoutAudioPlay;
    this.layoutAudioType = layoutAudioType;
    this.layoutBannerType = layoutBannerType;
    this.layoutCardButton = layoutCardButton;
    this.layoutCardType = layoutCardType;
    this.layoutFrame = layoutFrame;
    this.layoutGalleryType = layoutGalleryType;
    this.layoutHorizontalImage = layoutHorizontalImage;
    this.layoutHorizontalVideoType = layoutHorizontalVideoType;
    this.layoutSlide = layoutSlide;
    this.layoutVideoPlay = layoutVideoPlay;
    this.progressAudio = progressAudio;
    this.progressVideo = progressVideo;
    this.textAudioArtist = textAudioArtist;
    this.textAudioDuration = textAudioDuration;
    this.textAudioTitle = textAudioTitle;
    this.textAudioTrack = textAudioTrack;
    this.textCardArtist = textCardArtist;
    this.textCardDuration = textCardDuration;
    this.textCardTitle = textCardTitle;
    this.textCardType = textCardType;
    this.textGalleryCard = textGalleryCard;
    this.textGalleryIndex = textGalleryIndex;
    this.textGalleryTag = textGalleryTag;
  }

  @NonNull
  public static ItemCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_card_large under root. With attachToRoot false, LayoutInflater uses
    // the parent only for layout parameters.
    return ViewDataBinding.<ItemCardLargeBinding>inflateInternal(inflater, R.layout.item_card_large, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new tree is unattached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemCardLargeBinding>inflateInternal(inflater, R.layout.item_card_large, null, false, component);
  }

  public static ItemCardLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base-class bind returning the binding created for
    // R.layout.item_card_large.
    return (ItemCardLargeBinding)bind(component, view, R.layout.item_card_large);
  }
}
