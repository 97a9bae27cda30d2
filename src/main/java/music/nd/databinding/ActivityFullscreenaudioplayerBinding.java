/*
 * Exposes each widget of the activity_fullscreenaudioplayer layout as a final typed field, such as
 * the play and track buttons, the seek bar and the two horizontal scroll views. The static
 * factories send the layout id to ViewDataBinding, which builds the concrete subclass for it and
 * passes the found views into the protected constructor. The shorter inflate and bind overloads
 * add DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ActivityFullscreenaudioplayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBackToolbar;

  @NonNull
  public final AppCompatImageView imgGalleryFirst;

  @NonNull
  public final AppCompatImageView imgGallerySecond;

  @NonNull
  public final AppCompatImageButton imgNextTrack;

  @NonNull
  public final AppCompatImageButton imgPlay;

  @NonNull
  public final AppCompatImageButton imgPrevTrack;

  @NonNull
  public final LinearLayoutCompat layoutButtonRight;

  @NonNull
  public final LinearLayoutCompat layoutPlayerControl;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final HorizontalScrollView scrollViewFirst;

  @NonNull
  public final HorizontalScrollView scrollViewSecond;

  @NonNull
  public final SwitchCompat switchRecord;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textPositionNow;

  @NonNull
  public final TextView textPositionTotal;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters arrive in field order and are stored once. The subclass supplies them from the
   * slots of its bindings array, so any change to this list must be mirrored in its super call.
   */
  protected ActivityFullscreenaudioplayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgBackToolbar, AppCompatImageView imgGalleryFirst,
      AppCompatImageView imgGallerySecond, AppCompatImageButton imgNextTrack,
      AppCompatImageButton imgPlay, AppCompatImageButton imgPrevTrack,
      LinearLayoutCompat layoutButtonRight, LinearLayoutCompat layoutPlayerControl,
      SeekBar progressBar, HorizontalScrollView scrollViewFirst,
      HorizontalScrollView scrollViewSecond, SwitchCompat switchRecord, TextView textArtist,
      TextView textPositionNow, TextView textPositionTotal, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackToolbar = imgBackToolbar;
    this.imgGalleryFirst = imgGalleryFirst;
    this.imgGallerySecond = imgGallerySecond;
    this.imgNextTrack = imgNextTrack;
    this.imgPlay = imgPlay;
    this.imgPrevTrack = imgPrevTrack;
    this.layoutButtonRight = layoutButtonRight;
    this.layoutPlayerControl = layoutPlayerControl;
    this.progressBar = progressBar;
    this.scrollViewFirst = scrollViewFirst;
    this.scrollViewSecond = scrollViewSecond;
    this.switchRecord = switchRecord;
    this.textArtist = textArtist;
    this.textPositionNow = textPositionNow;
    this.textPositionTotal = textPositionTotal;
    this.textTitle = textTitle;
  }

  /**
   * Inflates into root when attachToRoot is true; otherwise root only lends layout parameters and
   * the caller attaches getRoot().
   */
  @NonNull
  public static ActivityFullscreenaudioplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which ViewDataBinding hands on to the created binding.
   */
  @Deprecated
  @NonNull
  public static ActivityFullscreenaudioplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullscreenaudioplayerBinding>inflateInternal(inflater, R.layout.activity_fullscreenaudioplayer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller has to attach getRoot(), for example with
   * setContentView.
   */
  @NonNull
  public static ActivityFullscreenaudioplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the component form with root, but with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityFullscreenaudioplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullscreenaudioplayerBinding>inflateInternal(inflater, R.layout.activity_fullscreenaudioplayer, null, false, component);
  }

  /**
   * Binds an already inflated activity_fullscreenaudioplayer tree using the default component.
   */
  public static ActivityFullscreenaudioplayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullscreenaudioplayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the lookup for R.layout.activity_fullscreenaudioplayer yielding this
    // binding type.
    return (ActivityFullscreenaudioplayerBinding)bind(component, view, R.layout.activity_fullscreenaudioplayer);
  }
}
