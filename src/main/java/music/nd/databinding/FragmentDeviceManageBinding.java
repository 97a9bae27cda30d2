/*
 * Gives typed access to the views of the fragment_device_manage layout through public final
 * fields, so callers never look views up by id. The static inflate methods build the view tree
 * from that layout, and bind wraps a tree that is already inflated. Both paths go through
 * ViewDataBinding, which creates the concrete subclass for the layout id, and that subclass passes
 * each view into the protected constructor. The views come in two parallel sets with the suffixes
 * 01 and 02, plus btnDeleteDevice, textTitle and textRegisterRule.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

public abstract class FragmentDeviceManageBinding extends ViewDataBinding {

  /**
   * Arguments are positional, and several neighbours share a type (textDevice01 and textDevice02,
   * radioDevice01 and radioDevice02). A swap in the subclass's call would still compile but would
   * wire the wrong view to a field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBorder01, View bottomBorder02, MaterialButton btnDeleteDevice,
      AppCompatImageView imgNumber01, AppCompatImageView imgNumber02,
      AppCompatImageView imgPhone01, AppCompatImageView imgPhone02,
      ConstraintLayout layoutDevice01, ConstraintLayout layoutDevice02,
      AppCompatRadioButton radioDevice01, AppCompatRadioButton radioDevice02,
      TextView textConnection01, TextView textConnection02, TextView textDevice01,
      TextView textDevice02, TextView textRegisterRule, TextView textTitle, TextView textUse01,
      TextView textUse02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBorder01 = bottomBorder01;
    this.bottomBorder02 = bottomBorder02;
    this.btnDeleteDevice = btnDeleteDevice;
    this.imgNumber01 = imgNumber01;
    this.imgNumber02 = imgNumber02;
    this.imgPhone01 = imgPhone01;
    this.imgPhone02 = imgPhone02;
    this.layoutDevice01 = layoutDevice01;
    this.layoutDevice02 = layoutDevice02;
    this.radioDevice01 = radioDevice01;
    this.radioDevice02 = radioDevice02;
    this.textConnection01 = textConnection01;
    this.textConnection02 = textConnection02;
    this.textDevice01 = textDevice01;
    this.textDevice02 = textDevice02;
    this.textRegisterRule = textRegisterRule;
    this.textTitle = textTitle;
    this.textUse01 = textUse01;
    this.textUse02 = textUse02;
  }

  /**
   * Each view field below is assigned once in the constructor and never reassigned, so a reference
   * taken from the binding stays valid for the binding's life.
   */
  public final View bottomBorder01;

  public final View bottomBorder02;

  public final MaterialButton btnDeleteDevice;

  public final AppCompatImageView imgNumber01;

  public final AppCompatImageView imgNumber02;

  public final AppCompatImageView imgPhone01;

  public final AppCompatImageView imgPhone02;

  public final ConstraintLayout layoutDevice01;

  public final ConstraintLayout layoutDevice02;

  public final AppCompatRadioButton radioDevice01;

  public final AppCompatRadioButton radioDevice02;

  public final TextView textConnection01;

  public final TextView textConnection02;

  public final TextView textDevice01;

  public final TextView textDevice02;

  public final TextView textRegisterRule;

  public final TextView textTitle;

  public final TextView textUse01;

  public final TextView textUse02;

  /**
   * Uses the default component held by DataBindingUtil. As with LayoutInflater, attachToRoot true
   * adds the new tree to root, and false only uses root for layout parameters.
   */
  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. inflateInternal inflates R.layout.fragment_device_manage and returns
   * the binding created for that layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceManageBinding>inflateInternal(inflater, R.layout.fragment_device_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, the same as the single-argument overload but
    // with a caller-chosen component.
    return ViewDataBinding.<FragmentDeviceManageBinding>inflateInternal(inflater, R.layout.fragment_device_manage, null, false, component);
  }

  /**
   * For a view tree inflated from fragment_device_manage by other means. The default component is
   * supplied here.
   */
  public static FragmentDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout matches R.layout.fragment_device_manage, because
    // the binding returned is chosen by that layout id.
    return (FragmentDeviceManageBinding)bind(component, view, R.layout.fragment_device_manage);
  }
}
