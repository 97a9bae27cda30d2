/*
 * Exposes the views of the fragment_join02 layout as typed fields: a finish button, a bottom
 * container, three text views and the included app bar binding. Unlike the join01 binding, it
 * declares no bindable variable, so it only holds views. The inflate overloads create a tree from
 * R.layout.fragment_join02 through ViewDataBinding, optionally attaching it to a parent. The bind
 * overloads wrap an existing tree. Overloads without a component use DataBindingUtil's default.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

public abstract class FragmentJoin02Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFinishAuth;

  @NonNull
  public final PartAppbarBackbuttonBinding layoutAppbar;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final TextView textReceiveMail;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores each view argument unchanged in the field of the same name. _localFieldCount goes to
   * the superclass to size its tracking of observed fields.
   */
  protected FragmentJoin02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFinishAuth, PartAppbarBackbuttonBinding layoutAppbar,
      LinearLayoutCompat layoutBottom, TextView textGuide, TextView textReceiveMail,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinishAuth = btnFinishAuth;
    this.layoutAppbar = layoutAppbar;
    this.layoutBottom = layoutBottom;
    this.textGuide = textGuide;
    this.textReceiveMail = textReceiveMail;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentJoin02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoin02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_join02 and attaches the tree to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentJoin02Binding>inflateInternal(inflater, R.layout.fragment_join02, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoin02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoin02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false for attachToRoot, the returned tree has no parent.
    return ViewDataBinding.<FragmentJoin02Binding>inflateInternal(inflater, R.layout.fragment_join02, null, false, component);
  }

  public static FragmentJoin02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoin02Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.fragment_join02 as the expected layout and casts the result to this type.
    return (FragmentJoin02Binding)bind(component, view, R.layout.fragment_join02);
  }
}
