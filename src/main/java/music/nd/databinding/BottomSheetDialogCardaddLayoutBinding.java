/*
 * Holds the typed views of the card-add bottom sheet: containerDialog, a close button, a menu area
 * and the layoutNfc, layoutNemoCode and layoutSerialNumber rows. Static inflate and bind overloads
 * create a binding for that layout resource. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the one that takes it.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class BottomSheetDialogCardaddLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerDialog;

  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final LinearLayoutCompat layoutMenuArea;

  @NonNull
  public final LinearLayoutCompat layoutNemoCode;

  @NonNull
  public final LinearLayoutCompat layoutNfc;

  @NonNull
  public final LinearLayoutCompat layoutSerialNumber;

  /**
   * Subclasses supply the views already found in the layout; the final fields keep those
   * references for the binding's lifetime.
   */
  protected BottomSheetDialogCardaddLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat containerDialog,
      AppCompatImageButton imgCloseDialog, LinearLayoutCompat layoutMenuArea,
      LinearLayoutCompat layoutNemoCode, LinearLayoutCompat layoutNfc,
      LinearLayoutCompat layoutSerialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDialog = containerDialog;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutMenuArea = layoutMenuArea;
    this.layoutNemoCode = layoutNemoCode;
    this.layoutNfc = layoutNfc;
    this.layoutSerialNumber = layoutSerialNumber;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true. When it is false, root still
   * supplies the layout parameters.
   */
  @NonNull
  public static BottomSheetDialogCardaddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogCardaddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent lands here with the card-add layout resource id.
    return ViewDataBinding.<BottomSheetDialogCardaddLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_cardadd_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the returned root view into a container.
   */
  @NonNull
  public static BottomSheetDialogCardaddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogCardaddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogCardaddLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_cardadd_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast below assumes it came from the card-add
   * layout.
   */
  public static BottomSheetDialogCardaddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogCardaddLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDialogCardaddLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_cardadd_layout);
  }
}
