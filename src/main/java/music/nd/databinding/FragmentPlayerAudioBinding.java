/*
 * Holds final, typed references to the 56 views of the audio player fragment layout. These include
 * image buttons and image views, several kinds of layout containers, two seek bars, a progress
 * bar, a recycler view, a switch and many text views. Static factories either inflate
 * R.layout.fragment_player_audio or attach to a view tree that is already inflated. The
 * constructor takes every view as a parameter in field order and stores each in its matching
 * field, so a subclass only has to locate the views. Nothing in this class writes to any view;
 * callers that hold the binding do that.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import music.nd.R;
import music.nd.control.PlayerAudioMotionLayout;

public abstract class FragmentPlayerAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnMiniClose;

  @NonNull
  public final AppCompatImageButton btnMiniPlay;

  /**
   * Declared as an image view rather than an image button, unlike its btn-prefixed neighbours, so
   * code that needs an AppCompatImageButton must not cast this field.
   */
  @NonNull
  public final AppCompatImageView btnMinimize;

  @NonNull
  public final AppCompatImageButton btnRepeat;

  @NonNull
  public final AppCompatImageButton btnShuffle;

  /**
   * dotPronounce, imgCaption, imgCard, imgPronounce, imgScrollControl and imgTimerControl are
   * image views. Every other img-prefixed field is an image button.
   */
  @NonNull
  public final AppCompatImageView dotPronounce;

  @NonNull
  public final AppCompatImageButton imgAudioFullscreen;

  @NonNull
  public final AppCompatImageView imgCaption;

  @NonNull
  public final AppCompatImageView imgCard;

  @NonNull
  public final AppCompatImageButton imgCardBookmark;

  @NonNull
  public final AppCompatImageButton imgNext5;

  @NonNull
  public final AppCompatImageButton imgNextTrack;

  @NonNull
  public final AppCompatImageButton imgPlay;

  @NonNull
  public final AppCompatImageButton imgPrev5;

  @NonNull
  public final AppCompatImageButton imgPrevTrack;

  @NonNull
  public final AppCompatImageView imgPronounce;

  @NonNull
  public final AppCompatImageView imgScrollControl;

  @NonNull
  public final AppCompatImageView imgTimerControl;

  @NonNull
  public final AppCompatImageButton imgYoutube;

  /**
   * The containers mix ConstraintLayout, LinearLayoutCompat and RelativeLayout. The declared type
   * decides which LayoutParams a child added in code must use.
   */
  @NonNull
  public final ConstraintLayout layoutArtist;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayoutCompat layoutButtonLeft;

  @NonNull
  public final LinearLayoutCompat layoutButtonRight;

  /**
   * layoutCard and layoutCardZoom are the only RelativeLayout fields.
   */
  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutCardZoom;

  @NonNull
  public final LinearLayoutCompat layoutDuration;

  @NonNull
  public final LinearLayoutCompat layoutFunction;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayoutCompat layoutInfoMini;

  @NonNull
  public final LinearLayoutCompat layoutLanguage;

  @NonNull
  public final ConstraintLayout layoutLyricControl;

  @NonNull
  public final LinearLayoutCompat layoutPlayerControl;

  @NonNull
  public final LinearLayoutCompat layoutPronounce;

  @NonNull
  public final ConstraintLayout layoutScrollControl;

  @NonNull
  public final LinearLayoutCompat layoutSideButton;

  @NonNull
  public final ConstraintLayout layoutTimerControl;

  /**
   * loadingIndicator is the only ProgressBar in this layout. Despite its name, progressBar below
   * is a SeekBar, as is progressBarMini.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ConstraintLayout mainConstraint;

  /**
   * Held with the project's own PlayerAudioMotionLayout type, so the view supplied for it must be
   * an instance of that class.
   */
  @NonNull
  public final PlayerAudioMotionLayout motionLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final SeekBar progressBarMini;

  /**
   * No adapter or layout manager is set here. The owner of the binding must supply both before the
   * list can show rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both separators are typed as plain View, so only generic View methods are available on them.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final SwitchCompat switchRecord;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textArtistMini;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textLyricSize;

  @NonNull
  public final TextView textNoLyric;

  @NonNull
  public final TextView textPositionNow;

  @NonNull
  public final TextView textPositionTotal;

  @NonNull
  public final TextView textPronounce;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleMini;

  /**
   * Parameters follow the field order, which is alphabetical by field name. A subclass must pass
   * each view in exactly this sequence, because many parameters share a type and a swap would
   * still compile; for example, imgNext5 and imgNextTrack are both AppCompatImageButton.
   */
  protected FragmentPlayerAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnMiniClose, AppCompatImageButton btnMiniPlay,
      AppCompatImageView btnMinimize, AppCompatImageButton btnRepeat,
      AppCompatImageButton btnShuffle, AppCompatImageView dotPronounce,
      AppCompatImageButton imgAudioFullscreen, AppCompatImageView imgCaption,
      AppCompatImageView imgCard, AppCompatImageButton imgCardBookmark,
      AppCompatImageButton imgNext5, AppCompatImageButton imgNextTrack,
      AppCompatImageButton imgPlay, AppCompatImageButton imgPrev5,
      AppCompatImageButton imgPrevTrack, AppCompatImageView imgPronounce,
      AppCompatImageView imgScrollControl, AppCompatImageView imgTimerControl,
      AppCompatImageButton imgYoutube, ConstraintLayout layoutArtist, ConstraintLayout layoutButton,
      LinearLayoutCompat layoutButtonLeft, LinearLayoutCompat layoutButtonRight,
      RelativeLayout layoutCard, RelativeLayout layoutCardZoom, LinearLayoutCompat layoutDuration,
      LinearLayoutCompat layoutFunction, ConstraintLayout layoutInfo,
      LinearLayoutCompat layoutInfoMini, LinearLayoutCompat layoutLanguage,
      ConstraintLayout layoutLyricControl, LinearLayoutCompat layoutPlayerControl,
      LinearLayoutCompat layoutPronounce, ConstraintLayout layoutScrollControl,
      LinearLayoutCompat layoutSideButton, ConstraintLayout layoutTimerControl,
      ProgressBar loadingIndicator, ConstraintLayout mainConstraint,
      PlayerAudioMotionLayout motionLayout, SeekBar progressBar, SeekBar progressBarMini,
      RecyclerView recyclerView, View separatorBottom, View separatorTop,
      SwitchCompat switchRecord, TextView textArtist, TextView textArtistMini,
      TextView textDuration, TextView textLanguage, TextView textLyricSize, TextView textNoLyric,
      TextView textPositionNow, TextView textPositionTotal, TextView textPronounce,
      TextView textTitle, TextView textTitleMini) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMiniClose = btnMiniClose;
    this.btnMiniPlay = btnMiniPlay;
    this.btnMinimize = btnMinimize;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.dotPronounce = dotPronounce;
    this.imgAudioFullscreen = imgAudioFullscreen;
    this.imgCaption = imgCaption;
    this.imgCard = imgCard;
    this.imgCardBookmark = imgCardBookmark;
    this.imgNext5 = imgNext5;
    this.imgNextTrack = imgNextTrack;
    this.imgPlay = imgPlay;
    this.imgPrev5 = imgPrev5;
    this.imgPrevTrack = imgPrevTrack;
    this.imgPronounce = imgPronounce;
    this.imgScrollControl = imgScrollControl;
    this.imgTimerControl = imgTimerControl;
    this.imgYoutube = imgYoutube;
    this.layoutArtist = layoutArtist;
    this.layoutButton = layoutButton;
    this.layoutButtonLeft = layoutButtonLeft;
    this.layoutButtonRight = layoutButtonRight;
    this.layoutCard = layoutCard;
    this.layoutCardZoom = layoutCardZoom;
    this.layoutDuration = layoutDuration;
    this.layoutFunction = layoutFunction;
    this.layoutInfo = layoutInfo;
    this.layoutInfoMini = layoutInfoMini;
    this.layoutLanguage = layoutLanguage;
    this.layoutLyricControl = layoutLyricControl;
    this.layoutPlayerControl = layoutPlayerControl;
    this.layoutPronounce = layoutPronounce;
    this.layoutScrollControl = layoutScrollControl;
    this.layoutSideButton = layoutSideButton;
    this.layoutTimerControl = layoutTimerControl;
    this.loadingIndicator = loadingIndicator;
    this.mainConstraint = mainConstraint;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.recyclerView = recyclerView;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.switchRecord = switchRecord;
    this.textArtist = textArtist;
    this.textArtistMini = textArtistMini;
    this.textDuration = textDuration;
    this.textLanguage = textLanguage;
    this.textLyricSize = textLyricSize;
    this.textNoLyric = textNoLyric;
    this.textPositionNow = textPositionNow;
    this.textPositionTotal = textPositionTotal;
    this.textPronounce = textPronounce;
    this.textTitle = textTitle;
    this.textTitleMini = textTitleMini;
  }

  @NonNull
  public static FragmentPlayerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in DataBindingUtil's default component, which is null unless
    // the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_player_audio, attaching it to root only if
    // attachToRoot is true. It returns the binding registered for that layout id, typed as this
    // class.
    return ViewDataBinding.<FragmentPlayerAudioBinding>inflateInternal(inflater, R.layout.fragment_player_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent LayoutParams are resolved during inflation, so the root's
    // layout_width and layout_height attributes are not applied until the view is added to a
    // parent.
    return ViewDataBinding.<FragmentPlayerAudioBinding>inflateInternal(inflater, R.layout.fragment_player_audio, null, false, component);
  }

  @NonNull
  public static FragmentPlayerAudioBinding bind(@NonNull View view) {
    // Binds an existing view tree inflated from fragment_player_audio, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id. The cast targets this
    // abstract type, so it holds for the concrete subclass that is built for that id.
    return (FragmentPlayerAudioBinding)bind(component, view, R.layout.fragment_player_audio);
  }
}
