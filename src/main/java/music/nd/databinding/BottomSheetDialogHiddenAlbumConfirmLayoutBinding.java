/*
 * Gives typed access to the views of the bottom_sheet_dialog_hidden_album_confirm_layout resource:
 * a half-width guideline, a close button, an icon, a message text, cancel and confirm areas and
 * the container. An instance comes either from an inflate overload, which builds the tree from the
 * layout, or from bind, which wraps a tree that already exists. The library then creates the
 * concrete subclass, which hands every located view to the protected constructor. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * Callers read the public final view fields; the generated subclass supplies the rebind logic.
 */
public abstract class BottomSheetDialogHiddenAlbumConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideHalf;

  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final AppCompatImageButton imgIcon;

  @NonNull
  public final ConstraintLayout layoutCancel;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView textMessage;

  /**
   * The guideline is held like any other view, so code can move it through its layout parameters
   * if needed; every reference is final and set once here.
   */
  protected BottomSheetDialogHiddenAlbumConfirmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideHalf, AppCompatImageButton imgCloseDialog,
      AppCompatImageButton imgIcon, ConstraintLayout layoutCancel, ConstraintLayout layoutConfirm,
      ConstraintLayout layoutContainer, TextView textMessage) {
    // The subclass passes 0 for _localFieldCount, as the layout watches no observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideHalf = guideHalf;
    this.imgCloseDialog = imgCloseDialog;
    this.imgIcon = imgIcon;
    this.layoutCancel = layoutCancel;
    this.layoutConfirm = layoutConfirm;
    this.layoutContainer = layoutContainer;
    this.textMessage = textMessage;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the returned root view is
   * not yet added to it.
   */
  @NonNull
  public static BottomSheetDialogHiddenAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogHiddenAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Builds the view tree from the layout resource and the binding that matches it in one step.
    return ViewDataBinding.<BottomSheetDialogHiddenAlbumConfirmLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_hidden_album_confirm_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the root element are not applied against any
   * container.
   */
  @NonNull
  public static BottomSheetDialogHiddenAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogHiddenAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null for root requires attachToRoot false, since there is nothing to attach to.
    return ViewDataBinding.<BottomSheetDialogHiddenAlbumConfirmLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_hidden_album_confirm_layout, null, false, component);
  }

  /**
   * The view passed in must have been inflated from this same layout, because the library chooses
   * the subclass by that layout id.
   */
  public static BottomSheetDialogHiddenAlbumConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogHiddenAlbumConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding result to this type.
    return (BottomSheetDialogHiddenAlbumConfirmLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_hidden_album_confirm_layout);
  }
}
