/*
 * Declares typed references to the views of the dialog_scanguide layout, with static factories
 * that inflate that layout or wrap an existing root view. All factories reach
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_scanguide. The concrete binding for
 * the layout passes the located views into the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

public abstract class DialogScanguideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView imgCameraGuideCard;

  @NonNull
  public final LinearLayoutCompat layoutNormal;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textSub;

  /**
   * Stores each view once. _localFieldCount tells the parent how many observable fields to watch.
   */
  protected DialogScanguideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, MaterialButton btnConfirm,
      AppCompatImageView imgCameraGuideCard, LinearLayoutCompat layoutNormal, TextView textMain,
      TextView textSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imgCameraGuideCard = imgCameraGuideCard;
    this.layoutNormal = layoutNormal;
    this.textMain = textMain;
    this.textSub = textSub;
  }

  @NonNull
  public static DialogScanguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil. This is the non-deprecated entry
    // point for inflating with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanguideBinding>inflateInternal(inflater, R.layout.dialog_scanguide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanguideBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and attachToRoot false, so the caller must
    // attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanguideBinding>inflateInternal(inflater, R.layout.dialog_scanguide, null, false, component);
  }

  public static DialogScanguideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanguideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_scanguide layout for the cast to the binding type to
    // hold.
    return (DialogScanguideBinding)bind(component, view, R.layout.dialog_scanguide);
  }
}
