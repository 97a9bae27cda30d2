/*
 * Gives typed access to 33 views of the dialog_custom layout, covering image and button controls,
 * radio buttons, several ConstraintLayout and LinearLayoutCompat containers and many TextViews.
 * Views whose names end in 01 and 02 come in matching pairs of container, radio button, phone
 * image, two texts and border. The Jypxnemoz, Zenderen and Ygxnemoz names each have a container,
 * an icon and a joindate text. All fields are final and are filled once by the constructor. The
 * static inflate and bind factories pass DataBindingUtil.getDefaultComponent() when no component
 * is given, and then call ViewDataBinding.inflateInternal or bind with the dialog_custom layout
 * id.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

public abstract class DialogCustomBinding extends ViewDataBinding {
  /**
   * This and bottomBorder02 are typed as plain View, so only View methods such as setVisibility
   * are available on them.
   */
  @NonNull
  public final View bottomBorder01;

  @NonNull
  public final View bottomBorder02;

  /**
   * btnClose is an AppCompatImageView, not a Button, so any click handling must be set on the
   * image view itself.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgJypxnemozIcon;

  @NonNull
  public final AppCompatImageView imgZenderenIcon;

  @NonNull
  public final AppCompatImageView imgPhone01;

  @NonNull
  public final AppCompatImageView imgPhone02;

  @NonNull
  public final AppCompatImageView imgYgxnemozIcon;

  @NonNull
  public final ConstraintLayout layoutAppJypxnemoz;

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

  /**
   * radioDevice01 and radioDevice02 are separate fields with no group object here. Any "only one
   * checked" rule has to be kept by the code that uses them.
   */
  @NonNull
  public final AppCompatRadioButton radioDevice01;

  @NonNull
  public final AppCompatRadioButton radioDevice02;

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
  public final TextView textJypxnemozJoindate;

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
   * Fifteen parameters are TextViews and seven are AppCompatImageViews, so the subclass's argument
   * order has to match this list exactly. Swapping two views of the same type would compile but
   * bind the wrong view.
   */
  protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBorder01, View bottomBorder02, AppCompatImageView btnClose,
      MaterialButton btnConfirm, AppCompatImageView imgIcon, AppCompatImageView imgJypxnemozIcon,
      AppCompatImageView imgZenderenIcon, AppCompatImageView imgPhone01, AppCompatImageView imgPhone02,
      AppCompatImageView imgYgxnemozIcon, ConstraintLayout layoutAppJypxnemoz,
      ConstraintLayout layoutAppZenderen, ConstraintLayout layoutAppYgxnemoz,
      ConstraintLayout layoutDevice01, ConstraintLayout layoutDevice02,
      LinearLayoutCompat layoutNormal, LinearLayoutCompat layoutOtherApps,
      LinearLayoutCompat layoutRegisteredDeviceList, AppCompatRadioButton radioDevice01,
      AppCompatRadioButton radioDevice02, TextView textConnection01, TextView textConnection02,
      TextView textDevice01, TextView textDevice02, TextView textDeviceList, TextView textEmail,
      TextView textJypxnemozJoindate, TextView textMain, TextView textMessage01,
      TextView textMessage02, TextView textZenderenJoindate, TextView textSub,
      TextView textYgxnemozJoindate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBorder01 = bottomBorder01;
    this.bottomBorder02 = bottomBorder02;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imgIcon = imgIcon;
    this.imgJypxnemozIcon = imgJypxnemozIcon;
    this.imgZenderenIcon = imgZenderenIcon;
    this.imgPhone01 = imgPhone01;
    this.imgPhone02 = imgPhone02;
    this.imgYgxnemozIcon = imgYgxnemozIcon;
    this.layoutAppJypxnemoz = layoutAppJypxnemoz;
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
    this.textJypxnemozJoindate = textJypxnemozJoindate;
    this.textMain = textMain;
    this.textMessage01 = textMessage01;
    this.textMessage02 = textMessage02;
    this.textZenderenJoindate = textZenderenJoindate;
    this.textSub = textSub;
    this.textYgxnemozJoindate = textYgxnemozJoindate;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class ends here with the fixed dialog_custom layout id.
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the caller must attach
   * binding.getRoot().
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }

  /**
   * The view should be the root of an inflated dialog_custom layout, because the lookup is made
   * against that id.
   */
  @NonNull
  public static DialogCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on dialog_custom mapping to this binding type.
    return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
  }
}
