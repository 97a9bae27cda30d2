/*
 * Exposes the settings screen's views as final public fields and provides the static inflate and
 * bind entry points for R.layout.fragment_setting. The short overloads add DataBindingUtil's
 * default component and delegate to the deprecated ones. The deprecated ones call inflateInternal
 * or ViewDataBinding.bind with the layout id. A concrete subclass finds the views and hands them
 * to the protected constructor in its parameter order.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

/**
 * Binding for R.layout.fragment_setting: the notification prompt, the two push switches and the
 * two cache rows with their sizes.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPermission;

  @NonNull
  public final RelativeLayout layoutDeleteCacheFile;

  @NonNull
  public final RelativeLayout layoutDeleteCacheImage;

  @NonNull
  public final LinearLayoutCompat layoutPush;

  @NonNull
  public final LinearLayoutCompat layoutSetupNotification;

  @NonNull
  public final SwitchCompat switchPushMarketing;

  @NonNull
  public final SwitchCompat switchPushService;

  @NonNull
  public final TextView textCacheFileSize;

  @NonNull
  public final TextView textCacheImageSize;

  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPermission, RelativeLayout layoutDeleteCacheFile,
      RelativeLayout layoutDeleteCacheImage, LinearLayoutCompat layoutPush,
      LinearLayoutCompat layoutSetupNotification, SwitchCompat switchPushMarketing,
      SwitchCompat switchPushService, TextView textCacheFileSize, TextView textCacheImageSize) {
    // Tells ViewDataBinding how many local fields are observed; the subclass in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermission = btnPermission;
    this.layoutDeleteCacheFile = layoutDeleteCacheFile;
    this.layoutDeleteCacheImage = layoutDeleteCacheImage;
    this.layoutPush = layoutPush;
    this.layoutSetupNotification = layoutSetupNotification;
    this.switchPushMarketing = switchPushMarketing;
    this.switchPushService = switchPushService;
    this.textCacheFileSize = textCacheFileSize;
    this.textCacheImageSize = textCacheImageSize;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false: the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on a view inflated from fragment_setting, because the cast relies on the binding
    // found for that layout id.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
