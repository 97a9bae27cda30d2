/*
 * Exposes the views of the activity_qrscan layout as final fields under a root ConstraintLayout.
 * They are a DecoratedBarcodeView scanner, a serial-number row holding a ZanyEditText and a
 * button, a camera frame image, a close image and a message text. An instance comes from inflating
 * activity_qrscan or from binding an existing view. The public overloads add DataBindingUtil's
 * default component and delegate to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with that layout id, and the constructor is the only
 * place the fields are assigned.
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

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import music.nd.R;
import music.nd.control.ZanyEditText;

public abstract class ActivityQrscanBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final MaterialButton btnInputSerialNumber;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ZanyEditText editSerialNumber;

  @NonNull
  public final AppCompatImageView imgCameraFrame;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayoutCompat layoutSerialNumber;

  @NonNull
  public final TextView textMessage;

  /**
   * The eight views arrive in alphabetical order of field name, and the subclass must pass them in
   * exactly this order. The two AppCompatImageView parameters, imgCameraFrame then imgClose, can
   * be swapped without a compile error.
   */
  protected ActivityQrscanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView barcodeScanner, MaterialButton btnInputSerialNumber,
      ConstraintLayout contentView, ZanyEditText editSerialNumber, AppCompatImageView imgCameraFrame,
      AppCompatImageView imgClose, LinearLayoutCompat layoutSerialNumber, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScanner = barcodeScanner;
    this.btnInputSerialNumber = btnInputSerialNumber;
    this.contentView = contentView;
    this.editSerialNumber = editSerialNumber;
    this.imgCameraFrame = imgCameraFrame;
    this.imgClose = imgClose;
    this.layoutSerialNumber = layoutSerialNumber;
    this.textMessage = textMessage;
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the scanner layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityQrscanBinding>inflateInternal(inflater, R.layout.activity_qrscan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached and without parent layout parameters.
    return ViewDataBinding.<ActivityQrscanBinding>inflateInternal(inflater, R.layout.activity_qrscan, null, false, component);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrscanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_qrscan layout so the cast to this type holds.
    return (ActivityQrscanBinding)bind(component, view, R.layout.activity_qrscan);
  }
}
