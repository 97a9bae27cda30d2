/*
 * Gives typed access to the views of the fragment_album_register layout: one public final field
 * per view with an id, all set once by the protected constructor. It also offers static factories
 * that either inflate the layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, each keyed by R.layout.fragment_album_register. That id must keep naming
 * the layout whose views the subclass casts into these fields. The subclass decides which inflated
 * view lands in which field; the fields here only hold them.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seosh817.circularseekbar.CircularSeekBar;

import music.nd.R;

/**
 * Abstract so that callers depend only on the view fields. The object the factories return is the
 * concrete subclass that the data binding library picks for the layout id.
 */
public abstract class FragmentAlbumRegisterBinding extends ViewDataBinding {
  @NonNull
  public final View coverAlbum;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView iconDownload;

  @NonNull
  public final AppCompatImageView imgAlbum;

  @NonNull
  public final AppCompatImageView imgAppIcon;

  @NonNull
  public final AppCompatImageView imgIconPreview;

  @NonNull
  public final AppCompatImageView imgInvalidAlbum;

  @NonNull
  public final FrameLayout layoutBeforeDownload;

  @NonNull
  public final ConstraintLayout layoutBridge;

  /**
   * The subclass fills this field with the inflated root view itself, slot 0 of its bindings
   * array, not with a child.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutDownloading;

  @NonNull
  public final LinearLayoutCompat layoutInfoBottom;

  @NonNull
  public final LinearLayoutCompat layoutInfoTop;

  @NonNull
  public final ConstraintLayout layoutInvalidAlbum;

  @NonNull
  public final RelativeLayout layoutInvalidImage;

  @NonNull
  public final LinearLayoutCompat layoutInvalidInside;

  @NonNull
  public final RelativeLayout layoutInvalidMessage;

  @NonNull
  public final FrameLayout layoutRegister;

  @NonNull
  public final FrameLayout layoutRegisterActive;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final ConstraintLayout layoutValidAlbum;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularSeekBar seekBar;

  @NonNull
  public final TextView textAlbumTitleBottom;

  @NonNull
  public final TextView textAlbumTitleTop;

  @NonNull
  public final TextView textArtistBottom;

  @NonNull
  public final TextView textArtistTop;

  @NonNull
  public final TextView textBridgeAppname;

  @NonNull
  public final TextView textBridgeDescription;

  @NonNull
  public final TextView textDownloadSize;

  @NonNull
  public final TextView textInvalidDescription;

  @NonNull
  public final TextView textInvalidMessage;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textReport;

  @NonNull
  public final TextView textStatusComplete;

  @NonNull
  public final TextView textTotalSize;

  /**
   * Views arrive by position, and many parameters share a type, TextView above all. A subclass
   * that swaps two arguments still compiles but wires the wrong view to a field, so the argument
   * order in the subclass must follow this parameter list exactly.
   */
  protected FragmentAlbumRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coverAlbum, Guideline guideline1, Guideline guideline2,
      AppCompatImageView iconDownload, AppCompatImageView imgAlbum,
      AppCompatImageView imgAppIcon, AppCompatImageView imgIconPreview,
      AppCompatImageView imgInvalidAlbum, FrameLayout layoutBeforeDownload,
      ConstraintLayout layoutBridge, ConstraintLayout layoutContainer,
      FrameLayout layoutDownloading, LinearLayoutCompat layoutInfoBottom,
      LinearLayoutCompat layoutInfoTop, ConstraintLayout layoutInvalidAlbum,
      RelativeLayout layoutInvalidImage, LinearLayoutCompat layoutInvalidInside,
      RelativeLayout layoutInvalidMessage, FrameLayout layoutRegister,
      FrameLayout layoutRegisterActive, LinearLayout layoutReport,
      ConstraintLayout layoutValidAlbum, ProgressBar progressBar, CircularSeekBar seekBar,
      TextView textAlbumTitleBottom, TextView textAlbumTitleTop, TextView textArtistBottom,
      TextView textArtistTop, TextView textBridgeAppname, TextView textBridgeDescription,
      TextView textDownloadSize, TextView textInvalidDescription, TextView textInvalidMessage,
      TextView textProgress, TextView textReport, TextView textStatusComplete,
      TextView textTotalSize) {
    // The base constructor records the component and root and sizes its table of observed fields
    // from _localFieldCount. That happens before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverAlbum = coverAlbum;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.iconDownload = iconDownload;
    this.imgAlbum = imgAlbum;
    this.imgAppIcon = imgAppIcon;
    this.imgIconPreview = imgIconPreview;
    this.imgInvalidAlbum = imgInvalidAlbum;
    this.layoutBeforeDownload = layoutBeforeDownload;
    this.layoutBridge = layoutBridge;
    this.layoutContainer = layoutContainer;
    this.layoutDownloading = layoutDownloading;
    this.layoutInfoBottom = layoutInfoBottom;
    this.layoutInfoTop = layoutInfoTop;
    this.layoutInvalidAlbum = layoutInvalidAlbum;
    this.layoutInvalidImage = layoutInvalidImage;
    this.layoutInvalidInside = layoutInvalidInside;
    this.layoutInvalidMessage = layoutInvalidMessage;
    this.layoutRegister = layoutRegister;
    this.layoutRegisterActive = layoutRegisterActive;
    this.layoutReport = layoutReport;
    this.layoutValidAlbum = layoutValidAlbum;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.textAlbumTitleBottom = textAlbumTitleBottom;
    this.textAlbumTitleTop = textAlbumTitleTop;
    this.textArtistBottom = textArtistBottom;
    this.textArtistTop = textArtistTop;
    this.textBridgeAppname = textBridgeAppname;
    this.textBridgeDescription = textBridgeDescription;
    this.textDownloadSize = textDownloadSize;
    this.textInvalidDescription = textInvalidDescription;
    this.textInvalidMessage = textInvalidMessage;
    this.textProgress = textProgress;
    this.textReport = textReport;
    this.textStatusComplete = textStatusComplete;
    this.textTotalSize = textTotalSize;
  }

  @NonNull
  public static FragmentAlbumRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil as the default, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, root only supplies layout
    // parameters and the caller must add the returned root view itself, as a fragment's
    // onCreateView normally does.
    return ViewDataBinding.<FragmentAlbumRegisterBinding>inflateInternal(inflater, R.layout.fragment_album_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view. The root's layout parameters from XML are therefore not
    // applied until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumRegisterBinding>inflateInternal(inflater, R.layout.fragment_album_register, null, false, component);
  }

  public static FragmentAlbumRegisterBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_album_register and the result is cast to this type, so the
    // view passed in must be the root of that layout.
    return (FragmentAlbumRegisterBinding)bind(component, view, R.layout.fragment_album_register);
  }
}
