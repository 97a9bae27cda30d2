/*
 * Declares typed references to the views of the dialog_screencapturewarning layout, plus static
 * factories that inflate it or wrap an existing root. Every factory passes
 * R.layout.dialog_screencapturewarning to a ViewDataBinding helper. The concrete binding for that
 * layout supplies the located views through the protected constructor in its parameter order. The
 * views include close and confirm buttons, main and sub texts, a pair of device rows suffixed 01
 * and 02, two message texts, and an other-apps block with an email text and two app groups.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

public abstract class DialogScreencapturewarningBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods. There is one border per device
   * row, matching the 01 and 02 suffixes of the other device fields.
   */
  @NonNull
  public final View bottomBorder01;

  @NonNull
  public final View bottomBorder02;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView imgZenderenIcon;

  /**
   * imgPhone01 and imgPhone02 pair with the radio, device and connection views of the same suffix.
   * Code that updates one row should touch only the fields with that row's suffix.
   */
  @NonNull
  public final AppCompatImageView imgPhone01;

  @NonNull
  public final AppCompatImageView imgPhone02;

  @NonNull
  public final AppCompatImageView imgYgxnemozIcon;

  /**
   * The two app groups each have a container, an icon and a join-date text, all under the same
   * prefix.
   */
  @NonNull
  public final ConstraintLayout layoutAppZenderen;

  @NonNull
  public final ConstraintLayout layoutAppYgxnemoz;

  @NonNull
  public final ConstraintLayout layoutDevice01;

  @NonNull
  public final ConstraintLayout layoutDevice02;

  @NonNull
  public final LinearLayoutCompat layoutNormal;

  @NonNull
  public final LinearLayoutCompat layoutOtherApps;

  @NonNull
  public final LinearLayoutCompat layoutRegisteredDeviceList;

  @NonNull
  public final RadioButton radioDevice01;

  @NonNull
  public final RadioButton radioDevice02;

  @NonNull
  public final TextView textConnection01;

  @NonNull
  public final TextView textConnection02;

  @NonNull
  public final TextView textDevice01;

  @NonNull
  public final TextView textDevice02;

  @NonNull
  public final TextView textDeviceList;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textMessage01;

  @NonNull
  public final TextView textMessage02;

  @NonNull
  public final TextView textZenderenJoindate;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final TextView textYgxnemozJoindate;

  /**
   * Receives the views in its own parameter order, which differs from the id order in the layout
   * map, and assigns each to its final field.
   */
  protected DialogScreencapturewarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomBorder01, View bottomBorder02,
      AppCompatImageView btnClose, MaterialButton btnConfirm, AppCompatImageView imgZenderenIcon,
      AppCompatImageView imgPhone01, AppCompatImageView imgPhone02,
      AppCompatImageView imgYgxnemozIcon, ConstraintLayout layoutAppZenderen,
      ConstraintLayout layoutAppYgxnemoz, ConstraintLayout layoutDevice01,
      ConstraintLayout layoutDevice02, LinearLayoutCompat layoutNormal,
      LinearLayoutCompat layoutOtherApps, LinearLayoutCompat layoutRegisteredDeviceList,
      RadioButton radioDevice01, RadioButton radioDevice02, TextView textConnection01,
      TextView textConnection02, TextView textDevice01, TextView textDevice02,
      TextView textDeviceList, TextView textEmail, TextView textMain, TextView textMessage01,
      TextView textMessage02, TextView textZenderenJoindate, TextView textSub,
      TextView textYgxnemozJoindate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBorder01 = bottomBorder01;
    this.bottomBorder02 = bottomBorder02;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imgZenderenIcon = imgZenderenIcon;
    this.imgPhone01 = imgPhone01;
    this.imgPhone02 = imgPhone02;
    this.imgYgxnemozIcon = imgYgxnemozIcon;
    this.layoutAppZenderen = layoutAppZenderen;
    this.layoutAppYgxnemoz = layoutAppYgxnemoz;
    this.layoutDevice01 = layoutDevice01;
    this.layoutDevice02 = layoutDevice02;
    this.layoutNormal = layoutNormal;
    this.layoutOtherApps = layoutOtherApps;
    this.layoutRegisteredDeviceList = layoutRegisteredDeviceList;
    this.radioDevice01 = radioDevice01;
    this.radioDevice02 = radioDevice02;
    this.textConnection01 = textConnection01;
    this.textConnection02 = textConnection02;
    this.textDevice01 = textDevice01;
    this.textDevice02 = textDevice02;
    this.textDeviceList = textDeviceList;
    this.textEmail = textEmail;
    this.textMain = textMain;
    this.textMessage01 = textMessage01;
    this.textMessage02 = textMessage02;
    this.textZenderenJoindate = textZenderenJoindate;
    this.textSub = textSub;
    this.textYgxnemozJoindate = textYgxnemozJoindate;
  }

  @NonNull
  public static DialogScreencapturewarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreencapturewarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. With
    // attachToRoot true, the root view is added to root.
    return ViewDataBinding.<DialogScreencapturewarningBinding>inflateInternal(inflater, R.layout.dialog_screencapturewarning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScreencapturewarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScreencapturewarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached for the caller to place.
    return ViewDataBinding.<DialogScreencapturewarningBinding>inflateInternal(inflater, R.layout.dialog_screencapturewarning, null, false, component);
  }

  public static DialogScreencapturewarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScreencapturewarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root of this layout; the returned binding is cast to this type.
    return (DialogScreencapturewarningBinding)bind(component, view, R.layout.dialog_screencapturewarning);
  }
}
