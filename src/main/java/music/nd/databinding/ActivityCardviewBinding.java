/*
 * Gives typed, final references to the widgets of the activity_cardview layout, so callers reach
 * each view through a field rather than a lookup by id. The static inflate and bind methods pass
 * R.layout.activity_cardview to ViewDataBinding, which creates the concrete binding for that
 * layout and hands the located views to the protected constructor. Overloads without a component
 * argument fill in DataBindingUtil's default component and delegate, so every path ends at
 * inflateInternal or ViewDataBinding's bind. No field is reassigned after construction.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import music.nd.R;

public abstract class ActivityCardviewBinding extends ViewDataBinding {
  @NonNull
  public final View bgCard;

  @NonNull
  public final AppCompatImageView dotCaption;

  @NonNull
  public final AppCompatImageView imgCardBack;

  @NonNull
  public final AppCompatImageView imgCardBackAni;

  @NonNull
  public final AppCompatImageView imgCardFront;

  @NonNull
  public final AppCompatImageView imgCardFrontAni;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgLoading;

  @NonNull
  public final ConstraintLayout layoutAppbar;

  @NonNull
  public final LinearLayoutCompat layoutCaption;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final LinearLayoutCompat layoutDownload;

  @NonNull
  public final LinearLayoutCompat layoutDownloading;

  @NonNull
  public final LinearLayoutCompat layoutFunction;

  @NonNull
  public final LinearLayoutCompat layoutHelp;

  @NonNull
  public final View overlay;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTransMessage;

  @NonNull
  public final TextView textType;

  /**
   * Takes the views already found in the inflated tree, in the same order as the fields. The
   * subclass casts each one from its bindings array, so reordering parameters here means
   * reordering its argument list too. The count goes straight to ViewDataBinding as the number of
   * observed local fields.
   */
  protected ActivityCardviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgCard, AppCompatImageView dotCaption, AppCompatImageView imgCardBack,
      AppCompatImageView imgCardBackAni, AppCompatImageView imgCardFront,
      AppCompatImageView imgCardFrontAni, AppCompatImageView imgClose,
      AppCompatImageView imgLoading, ConstraintLayout layoutAppbar,
      LinearLayoutCompat layoutCaption, ConstraintLayout layoutCard,
      LinearLayoutCompat layoutDownload, LinearLayoutCompat layoutDownloading,
      LinearLayoutCompat layoutFunction, LinearLayoutCompat layoutHelp, View overlay,
      TabLayout tabLayout, TextView textLanguage, TextView textTitle, TextView textTransMessage,
      TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCard = bgCard;
    this.dotCaption = dotCaption;
    this.imgCardBack = imgCardBack;
    this.imgCardBackAni = imgCardBackAni;
    this.imgCardFront = imgCardFront;
    this.imgCardFrontAni = imgCardFrontAni;
    this.imgClose = imgClose;
    this.imgLoading = imgLoading;
    this.layoutAppbar = layoutAppbar;
    this.layoutCaption = layoutCaption;
    this.layoutCard = layoutCard;
    this.layoutDownload = layoutDownload;
    this.layoutDownloading = layoutDownloading;
    this.layoutFunction = layoutFunction;
    this.layoutHelp = layoutHelp;
    this.overlay = overlay;
    this.tabLayout = tabLayout;
    this.textLanguage = textLanguage;
    this.textTitle = textTitle;
    this.textTransMessage = textTransMessage;
    this.textType = textType;
  }

  /**
   * Inflates under root. With attachToRoot false, root only supplies layout parameters and the
   * caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static ActivityCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardviewBinding>inflateInternal(inflater, R.layout.activity_cardview, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout parameters from XML
   * are not applied and the caller places getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardviewBinding>inflateInternal(inflater, R.layout.activity_cardview, null, false, component);
  }

  /**
   * Wraps a view tree that already contains the inflated activity_cardview layout, using the
   * default component.
   */
  public static ActivityCardviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardviewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding by layout id; the cast relies on that lookup returning
    // this type for R.layout.activity_cardview.
    return (ActivityCardviewBinding)bind(component, view, R.layout.activity_cardview);
  }
}
