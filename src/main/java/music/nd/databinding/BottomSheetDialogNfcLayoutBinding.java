/*
 * Gives typed access to the views of the bottom_sheet_dialog_nfc_layout resource: a container, a
 * title, a close button, a menu area and two sub-message texts. An instance comes from an inflate
 * overload, which builds the tree from the layout, or from bind, which wraps an existing tree. The
 * library creates the concrete subclass, and that subclass hands each located view to the
 * protected constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * Callers use the public final view fields; the generated subclass holds the rebind state.
 */
public abstract class BottomSheetDialogNfcLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerDialog;

  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final LinearLayoutCompat layoutMenuArea;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textSubMessage1;

  @NonNull
  public final TextView textSubMessage2;

  /**
   * Here containerDialog is the root of the tree; all references are final and set once.
   */
  protected BottomSheetDialogNfcLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat containerDialog,
      AppCompatImageButton imgCloseDialog, LinearLayoutCompat layoutMenuArea,
      TextView textDialogTitle, TextView textSubMessage1, TextView textSubMessage2) {
    // The subclass passes 0 for _localFieldCount, since no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDialog = containerDialog;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutMenuArea = layoutMenuArea;
    this.textDialogTitle = textDialogTitle;
    this.textSubMessage1 = textSubMessage1;
    this.textSubMessage2 = textSubMessage2;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static BottomSheetDialogNfcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogNfcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and builds its binding in one call.
    return ViewDataBinding.<BottomSheetDialogNfcLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_nfc_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the root element are not resolved against a
   * container.
   */
  @NonNull
  public static BottomSheetDialogNfcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogNfcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root is paired with attachToRoot false.
    return ViewDataBinding.<BottomSheetDialogNfcLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_nfc_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the library selects the
   * subclass by layout id.
   */
  public static BottomSheetDialogNfcLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogNfcLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind method.
    return (BottomSheetDialogNfcLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_nfc_layout);
  }
}
