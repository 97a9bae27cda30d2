/*
 * Holds typed references to the fourteen views of the bottom_sheet_dialog_register_layout
 * resource, and offers static factories that build such a holder by inflating that layout or by
 * attaching to a view that is already inflated. The inflate and bind overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * fixed id. Every view field is final and set once in the constructor, so a subclass must supply
 * all of them when it is built.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class BottomSheetDialogRegisterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkIgnore;

  @NonNull
  public final LinearLayoutCompat containerDialog;

  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final LinearLayoutCompat layoutCheckIgnore;

  @NonNull
  public final LinearLayoutCompat layoutMenuArea;

  @NonNull
  public final FrameLayout layoutRegister;

  @NonNull
  public final FrameLayout layoutRegisterActive;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textMessageFile;

  @NonNull
  public final TextView textSubMessage1;

  @NonNull
  public final TextView textSubMessage2;

  /**
   * The subclass must pass the views in exactly this parameter order. Several parameters share a
   * type (four TextViews, three LinearLayoutCompats, two FrameLayouts), so a swapped argument
   * would still compile but would bind the wrong view. _localFieldCount goes to ViewDataBinding;
   * the subclass passes 0.
   */
  protected BottomSheetDialogRegisterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkIgnore, LinearLayoutCompat containerDialog,
      AppCompatImageButton imgCloseDialog, AppCompatImageView imgPlus,
      LinearLayoutCompat layoutCheckIgnore, LinearLayoutCompat layoutMenuArea,
      FrameLayout layoutRegister, FrameLayout layoutRegisterActive, ProgressBar progressBar,
      ScrollView scrollView, TextView textDialogTitle, TextView textMessageFile,
      TextView textSubMessage1, TextView textSubMessage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIgnore = checkIgnore;
    this.containerDialog = containerDialog;
    this.imgCloseDialog = imgCloseDialog;
    this.imgPlus = imgPlus;
    this.layoutCheckIgnore = layoutCheckIgnore;
    this.layoutMenuArea = layoutMenuArea;
    this.layoutRegister = layoutRegister;
    this.layoutRegisterActive = layoutRegisterActive;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textDialogTitle = textDialogTitle;
    this.textMessageFile = textMessageFile;
    this.textSubMessage1 = textSubMessage1;
    this.textSubMessage2 = textSubMessage2;
  }

  /**
   * root supplies the parent used for the inflated root's layout params. When attachToRoot is
   * true, the new hierarchy is also added to root.
   */
  @NonNull
  public static BottomSheetDialogRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is hard-wired here, so every inflate path of this class always inflates
    // bottom_sheet_dialog_register_layout.
    return ViewDataBinding.<BottomSheetDialogRegisterLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_register_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (root null, attachToRoot false), so no parent layout params are
   * applied and the caller must add binding.getRoot() to a container.
   */
  @NonNull
  public static BottomSheetDialogRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogRegisterLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_register_layout, null, false, component);
  }

  /**
   * The view given should be the root of an inflated bottom_sheet_dialog_register_layout, because
   * the lookup below is made against that layout id.
   */
  @NonNull
  public static BottomSheetDialogRegisterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogRegisterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the layout id matching this class.
    return (BottomSheetDialogRegisterLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_register_layout);
  }
}
