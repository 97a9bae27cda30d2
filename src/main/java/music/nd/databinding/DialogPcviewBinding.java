/*
 * Holds typed references to five views of the dialog_pcview layout: a MaterialButton, two
 * AppCompatImageViews and two TextViews. It offers the same inflate and bind factories as the
 * other holders. Overloads that take no component pass DataBindingUtil.getDefaultComponent(), and
 * the deprecated overloads call ViewDataBinding.inflateInternal or bind with the dialog_pcview id.
 * Every field is final and is set once by the constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

public abstract class DialogPcviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView iconPCviewer;

  @NonNull
  public final TextView textAuthCode;

  @NonNull
  public final TextView textTimer;

  /**
   * The subclass must keep this order. btnClose and iconPCviewer are both AppCompatImageView, and
   * textAuthCode and textTimer are both TextView, so swapping a pair would compile but bind the
   * wrong views.
   */
  protected DialogPcviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, AppCompatImageView btnClose, AppCompatImageView iconPCviewer,
      TextView textAuthCode, TextView textTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.iconPCviewer = iconPCviewer;
    this.textAuthCode = textAuthCode;
    this.textTimer = textTimer;
  }

  /**
   * When attachToRoot is true, the inflated views are added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static DialogPcviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPcviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths of this class end with the fixed dialog_pcview id.
    return ViewDataBinding.<DialogPcviewBinding>inflateInternal(inflater, R.layout.dialog_pcview, root, attachToRoot, component);
  }

  /**
   * Inflates detached (null root, attachToRoot false), so the caller must place binding.getRoot()
   * into a parent.
   */
  @NonNull
  public static DialogPcviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPcviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPcviewBinding>inflateInternal(inflater, R.layout.dialog_pcview, null, false, component);
  }

  /**
   * The view should be the root of an inflated dialog_pcview layout, because the lookup is made
   * against that id.
   */
  @NonNull
  public static DialogPcviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPcviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes dialog_pcview maps to this binding type.
    return (DialogPcviewBinding)bind(component, view, R.layout.dialog_pcview);
  }
}
