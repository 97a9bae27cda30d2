/*
 * Declares the view fields of the activity_splash binding and the static factories that create it.
 * Each inflate or bind overload without a component delegates to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin hands R.layout.activity_splash to the
 * ViewDataBinding machinery, which returns a concrete subclass such as ActivitySplashBindingImpl.
 * The subclass constructor fills the three final fields once.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

/**
 * Binding for R.layout.activity_splash: the centred logo and the first-run permission guide with its
 * confirm button.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayoutCompat layoutCenterLogo;

  @NonNull
  public final LinearLayoutCompat layoutPermission;

  /**
   * Protected, so only subclasses and the package can build it. The caller must pass the views in
   * this parameter order; the fields are final and never change afterwards.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnConfirm, LinearLayoutCompat layoutCenterLogo,
      LinearLayoutCompat layoutPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutCenterLogo = layoutCenterLogo;
    this.layoutPermission = layoutPermission;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id on the given view; the cast holds only
    // for a view inflated from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
