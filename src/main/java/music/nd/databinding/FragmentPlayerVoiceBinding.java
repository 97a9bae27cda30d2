/*
 * Gives typed access to the views of the fragment_player_voice layout, whether that layout is
 * inflated fresh or bound from a view that already exists. The static inflate and bind methods
 * pass the layout resource to the ViewDataBinding helpers, which build a concrete subclass. That
 * subclass locates the views and calls the protected constructor to store each one in a final
 * field. It holds a TabLayout, a ProgressBar, a lyric text view and several card images, in place
 * of the video surface and cast controls of the video binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import music.nd.R;
import music.nd.control.PlayerVoiceMotionLayout;

/**
 * Abstract with a protected constructor, so callers get instances only through inflate or bind and
 * read views through the fields.
 */
public abstract class FragmentPlayerVoiceBinding extends ViewDataBinding {
  /**
   * Each field holds the view with the matching id in the layout and is assigned once, in the
   * constructor. This one is typed as a plain View, so only base View methods apply.
   */
  @NonNull
  public final View bgVoicePlayer;

  @NonNull
  public final AppCompatImageButton btnMiniClose;

  @NonNull
  public final AppCompatImageButton btnMiniPlay;

  @NonNull
  public final AppCompatImageView btnMinimize;

  @NonNull
  public final AppCompatImageView imgCapture;

  @NonNull
  public final AppCompatImageView imgCard;

  @NonNull
  public final AppCompatImageView imgCardBackgroundBack;

  @NonNull
  public final AppCompatImageView imgCardBackgroundFront;

  @NonNull
  public final AppCompatImageButton imgCardBookmark;

  @NonNull
  public final AppCompatImageButton imgCardDownload;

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
  public final AppCompatImageView imgSpeed;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayoutCompat layoutInfoMini;

  @NonNull
  public final LinearLayoutCompat layoutPlayerControl;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * A ProgressBar rather than a SeekBar, so unlike progressBar and progressBarMini it has no
   * draggable thumb.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ConstraintLayout mainConstraint;

  /**
   * Typed as PlayerVoiceMotionLayout, so callers reach its own methods without a cast.
   */
  @NonNull
  public final PlayerVoiceMotionLayout motionLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final SeekBar progressBarMini;

  /**
   * A Material Components TabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textArtistMini;

  @NonNull
  public final TextView textLyric;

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
   * Parameters follow the alphabetical order of the fields, and a subclass must pass views in
   * exactly this order. Neighbours such as imgCard, imgCardBackgroundBack and
   * imgCardBackgroundFront share a type, so a swap still compiles but stores the wrong image.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentPlayerVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgVoicePlayer, AppCompatImageButton btnMiniClose, AppCompatImageButton btnMiniPlay,
      AppCompatImageView btnMinimize, AppCompatImageView imgCapture, AppCompatImageView imgCard,
      AppCompatImageView imgCardBackgroundBack, AppCompatImageView imgCardBackgroundFront,
      AppCompatImageButton imgCardBookmark, AppCompatImageButton imgCardDownload,
      AppCompatImageButton imgNext5, AppCompatImageButton imgNextTrack, AppCompatImageButton imgPlay,
      AppCompatImageButton imgPrev5, AppCompatImageButton imgPrevTrack, AppCompatImageView imgSpeed,
      RelativeLayout layoutCard, ConstraintLayout layoutInfo, LinearLayoutCompat layoutInfoMini,
      LinearLayoutCompat layoutPlayerControl, ConstraintLayout layoutTop,
      ProgressBar loadingIndicator, ConstraintLayout mainConstraint,
      PlayerVoiceMotionLayout motionLayout, SeekBar progressBar, SeekBar progressBarMini,
      TabLayout tabLayout, TextView textArtist, TextView textArtistMini, TextView textLyric,
      TextView textPositionNow, TextView textPositionTotal, TextView textSpeed, TextView textTitle,
      TextView textTitleMini) {
    // The base class must be set up before the fields, because it keeps the root view and the
    // binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgVoicePlayer = bgVoicePlayer;
    this.btnMiniClose = btnMiniClose;
    this.btnMiniPlay = btnMiniPlay;
    this.btnMinimize = btnMinimize;
    this.imgCapture = imgCapture;
    this.imgCard = imgCard;
    this.imgCardBackgroundBack = imgCardBackgroundBack;
    this.imgCardBackgroundFront = imgCardBackgroundFront;
    this.imgCardBookmark = imgCardBookmark;
    this.imgCardDownload = imgCardDownload;
    this.imgNext5 = imgNext5;
    this.imgNextTrack = imgNextTrack;
    this.imgPlay = imgPlay;
    this.imgPrev5 = imgPrev5;
    this.imgPrevTrack = imgPrevTrack;
    this.imgSpeed = imgSpeed;
    this.layoutCard = layoutCard;
    this.layoutInfo = layoutInfo;
    this.layoutInfoMini = layoutInfoMini;
    this.layoutPlayerControl = layoutPlayerControl;
    this.layoutTop = layoutTop;
    this.loadingIndicator = loadingIndicator;
    this.mainConstraint = mainConstraint;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.tabLayout = tabLayout;
    this.textArtist = textArtist;
    this.textArtistMini = textArtistMini;
    this.textLyric = textLyric;
    this.textPositionNow = textPositionNow;
    this.textPositionTotal = textPositionTotal;
    this.textSpeed = textSpeed;
    this.textTitle = textTitle;
    this.textTitleMini = textTitleMini;
  }

  /**
   * Uses the default DataBindingComponent. root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_player_voice and returns the binding the library creates
    // for it, typed to this class.
    return ViewDataBinding.<FragmentPlayerVoiceBinding>inflateInternal(inflater, R.layout.fragment_player_voice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static FragmentPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and the caller must attach
    // getRoot.
    return ViewDataBinding.<FragmentPlayerVoiceBinding>inflateInternal(inflater, R.layout.fragment_player_voice, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_player_voice, using the default component.
   */
  public static FragmentPlayerVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class by the layout id passed here, and the cast relies on
    // that id being fragment_player_voice.
    return (FragmentPlayerVoiceBinding)bind(component, view, R.layout.fragment_player_voice);
  }
}
