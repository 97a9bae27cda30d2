/*
 * Gives typed access to the views of the fragment_player_video layout, whether that layout is
 * inflated fresh or bound from a view that already exists. The static inflate and bind methods
 * pass the layout resource to the ViewDataBinding helpers. Those helpers build a concrete subclass
 * such as FragmentPlayerVideoBindingImpl, which finds the views and passes them to the protected
 * constructor. The constructor stores each view in a final field. Callers then use these fields
 * instead of looking views up by id again and again.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import music.nd.R;
import music.nd.control.PlayerVideoMotionLayout;

/**
 * Abstract with a protected constructor, so callers get instances only through inflate or bind and
 * depend only on the fields.
 */
public abstract class FragmentPlayerVideoBinding extends ViewDataBinding {
  /**
   * Each field holds the view with the matching id in the layout and is assigned exactly once, in
   * the constructor.
   */
  @NonNull
  public final AppCompatImageButton btnMiniClose;

  @NonNull
  public final AppCompatImageButton btnMiniPlay;

  @NonNull
  public final AppCompatImageView imgCaption;

  @NonNull
  public final AppCompatImageButton imgCardBookmark;

  @NonNull
  public final AppCompatImageButton imgCastOn;

  @NonNull
  public final AppCompatImageView imgCastStatus;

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
  public final AppCompatImageView imgScrollControl;

  @NonNull
  public final AppCompatImageView imgSpeed;

  @NonNull
  public final LinearLayoutCompat layoutArtist;

  @NonNull
  public final RelativeLayout layoutBlock;

  @NonNull
  public final LinearLayoutCompat layoutButton;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayoutCompat layoutInfoMini;

  @NonNull
  public final LinearLayoutCompat layoutLanguage;

  @NonNull
  public final LinearLayoutCompat layoutPlayerControl;

  @NonNull
  public final RelativeLayout layoutProgressBarMini;

  @NonNull
  public final ConstraintLayout layoutScrollControl;

  @NonNull
  public final LinearLayoutCompat layoutScrollSwitch;

  @NonNull
  public final LinearLayoutCompat layoutSideButton;

  @NonNull
  public final LinearLayoutCompat layoutSpeed;

  @NonNull
  public final LinearLayoutCompat layoutTitleArtist;

  @NonNull
  public final ConstraintLayout mainConstraint;

  /**
   * A MediaRouteButton from androidx.mediarouter, the standard control for choosing a remote
   * playback route.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * The subclass takes this view from slot 0 of the mapped views, which is the root view, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final PlayerVideoMotionLayout motionLayout;

  /**
   * ExoPlayer's view that renders a player's video output.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * There are two SeekBars: this one and progressBarMini below, which must not be confused when
   * updating position.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final SeekBar progressBarMini;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textArtistMini;

  @NonNull
  public final TextView textCaptionOnScreen;

  @NonNull
  public final TextView textCastStatus;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textNoCaption;

  @NonNull
  public final TextView textPositionNow;

  @NonNull
  public final TextView textPositionTotal;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleMini;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass must pass views in
   * exactly this order. Many neighbours share a type, for example imgNext5 and imgNextTrack, so
   * swapping them still compiles but silently wires the wrong button. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected FragmentPlayerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnMiniClose, AppCompatImageButton btnMiniPlay,
      AppCompatImageView imgCaption, AppCompatImageButton imgCardBookmark,
      AppCompatImageButton imgCastOn, AppCompatImageView imgCastStatus,
      AppCompatImageButton imgNext5, AppCompatImageButton imgNextTrack,
      AppCompatImageButton imgPlay, AppCompatImageButton imgPrev5,
      AppCompatImageButton imgPrevTrack, AppCompatImageView imgScrollControl,
      AppCompatImageView imgSpeed, LinearLayoutCompat layoutArtist, RelativeLayout layoutBlock,
      LinearLayoutCompat layoutButton, ConstraintLayout layoutInfo,
      LinearLayoutCompat layoutInfoMini, LinearLayoutCompat layoutLanguage,
      LinearLayoutCompat layoutPlayerControl, RelativeLayout layoutProgressBarMini,
      ConstraintLayout layoutScrollControl, LinearLayoutCompat layoutScrollSwitch,
      LinearLayoutCompat layoutSideButton, LinearLayoutCompat layoutSpeed,
      LinearLayoutCompat layoutTitleArtist, ConstraintLayout mainConstraint,
      MediaRouteButton mediaRouteButton, PlayerVideoMotionLayout motionLayout, PlayerView playerView,
      SeekBar progressBar, SeekBar progressBarMini, RecyclerView recyclerView,
      View separatorBottom, View separatorTop, TextView textArtist, TextView textArtistMini,
      TextView textCaptionOnScreen, TextView textCastStatus, TextView textDuration,
      TextView textLanguage, TextView textNoCaption, TextView textPositionNow,
      TextView textPositionTotal, TextView textSpeed, TextView textTitle, TextView textTitleMini) {
    // The base class must be set up first because it keeps the root view and the binding component
    // that the rest of the binding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMiniClose = btnMiniClose;
    this.btnMiniPlay = btnMiniPlay;
    this.imgCaption = imgCaption;
    this.imgCardBookmark = imgCardBookmark;
    this.imgCastOn = imgCastOn;
    this.imgCastStatus = imgCastStatus;
    this.imgNext5 = imgNext5;
    this.imgNextTrack = imgNextTrack;
    this.imgPlay = imgPlay;
    this.imgPrev5 = imgPrev5;
    this.imgPrevTrack = imgPrevTrack;
    this.imgScrollControl = imgScrollControl;
    this.imgSpeed = imgSpeed;
    this.layoutArtist = layoutArtist;
    this.layoutBlock = layoutBlock;
    this.layoutButton = layoutButton;
    this.layoutInfo = layoutInfo;
    this.layoutInfoMini = layoutInfoMini;
    this.layoutLanguage = layoutLanguage;
    this.layoutPlayerControl = layoutPlayerControl;
    this.layoutProgressBarMini = layoutProgressBarMini;
    this.layoutScrollControl = layoutScrollControl;
    this.layoutScrollSwitch = layoutScrollSwitch;
    this.layoutSideButton = layoutSideButton;
    this.layoutSpeed = layoutSpeed;
    this.layoutTitleArtist = layoutTitleArtist;
    this.mainConstraint = mainConstraint;
    this.mediaRouteButton = mediaRouteButton;
    this.motionLayout = motionLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.recyclerView = recyclerView;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.textArtist = textArtist;
    this.textArtistMini = textArtistMini;
    this.textCaptionOnScreen = textCaptionOnScreen;
    this.textCastStatus = textCastStatus;
    this.textDuration = textDuration;
    this.textLanguage = textLanguage;
    this.textNoCaption = textNoCaption;
    this.textPositionNow = textPositionNow;
    this.textPositionTotal = textPositionTotal;
    this.textSpeed = textSpeed;
    this.textTitle = textTitle;
    this.textTitleMini = textTitleMini;
  }

  /**
   * Uses the app-wide default DataBindingComponent. root and attachToRoot behave as in
   * LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding the library
    // creates for that layout, typed to this class.
    return ViewDataBinding.<FragmentPlayerVideoBinding>inflateInternal(inflater, R.layout.fragment_player_video, root, attachToRoot, component);
  }

  /**
   * Creates the binding with no parent, so the root gets no layout parameters from a container
   * until it is added to one.
   */
  @NonNull
  public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, and the caller must
    // add getRoot to a container.
    return ViewDataBinding.<FragmentPlayerVideoBinding>inflateInternal(inflater, R.layout.fragment_player_video, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_player_video, again using the default component.
   */
  public static FragmentPlayerVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by the layout id passed here, and the cast relies on
    // that id being fragment_player_video.
    return (FragmentPlayerVideoBinding)bind(component, view, R.layout.fragment_player_video);
  }
}
