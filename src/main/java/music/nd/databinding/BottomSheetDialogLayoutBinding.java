/*
 * Gives typed access to the views of the bottom_sheet_dialog_layout resource, whose root is a
 * ScrollView holding a dialog container, a title, a caption switch, a close button, a menu area, a
 * timer text and a cancel-timer row. Instances come from the inflate overloads, which build the
 * tree from the layout, or from bind, which wraps an existing tree. The library creates the
 * concrete subclass, which passes each located view into the protected constructor. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * Exposes the views as public final fields; the generated subclass owns the rebind state.
 */
public abstract class BottomSheetDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerDialog;

  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final ConstraintLayout layoutCancelTimer;

  @NonNull
  public final LinearLayoutCompat layoutMenuArea;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat switchCaption;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textViewTimer;

  /**
   * The scrollView argument is the root of the tree, while containerDialog is a child inside it;
   * both are final and fixed here.
   */
  protected BottomSheetDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat containerDialog, AppCompatImageButton imgCloseDialog,
      ConstraintLayout layoutCancelTimer, LinearLayoutCompat layoutMenuArea, ScrollView scrollView,
      SwitchCompat switchCaption, TextView textDialogTitle, TextView textViewTimer) {
    // The subclass passes 0 for _localFieldCount, so no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDialog = containerDialog;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutCancelTimer = layoutCancelTimer;
    this.layoutMenuArea = layoutMenuArea;
    this.scrollView = scrollView;
    this.switchCaption = switchCaption;
    this.textDialogTitle = textDialogTitle;
    this.textViewTimer = textViewTimer;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * ScrollView to a parent itself.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding created for it.
    return ViewDataBinding.<BottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the root ScrollView are not applied against a
   * container.
   */
  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root must go with attachToRoot false, since there is no parent to attach to.
    return ViewDataBinding.<BottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_layout, null, false, component);
  }

  /**
   * The view must be the root ScrollView of a tree inflated from this layout, because the library
   * matches the subclass by layout id.
   */
  public static BottomSheetDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base method.
    return (BottomSheetDialogLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_layout);
  }
}
