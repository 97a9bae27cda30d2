/*
 * Gives the quit screen typed access to its agreement row, checkbox, label and quit button, plus a
 * Member slot. The static inflate and bind methods create or wrap a fragment_memberquit tree and
 * return it under this type. Subclasses decide what setMember does; getMember simply returns the
 * stored field.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;
import music.nd.models.Member;

/**
 * Binding for R.layout.fragment_memberquit: the agreement row and the quit button, plus a bindable
 * Member that no view expression reads.
 */
public abstract class FragmentMemberquitBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnQuit;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final RelativeLayout layoutCheckAgree;

  @NonNull
  public final TextView textAgree;

  /**
   * Written only through a subclass's setMember, and null until one is set.
   */
  @Bindable
  protected Member mMember;

  /**
   * The views arrive already cast by the subclass. The parameters follow the field order button,
   * checkbox, row, label.
   */
  protected FragmentMemberquitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnQuit, CheckBox checkAgree, RelativeLayout layoutCheckAgree,
      TextView textAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuit = btnQuit;
    this.checkAgree = checkAgree;
    this.layoutCheckAgree = layoutCheckAgree;
    this.textAgree = textAgree;
  }

  /**
   * Each subclass decides whether storing a member also schedules a rebind.
   */
  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    // Returns null until setMember has stored a value.
    return mMember;
  }

  @NonNull
  public static FragmentMemberquitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberquitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the tree for this layout id and returns its binding under this type.
    return ViewDataBinding.<FragmentMemberquitBinding>inflateInternal(inflater, R.layout.fragment_memberquit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberquitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberquitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the parent's layout params are not applied to the new root.
    return ViewDataBinding.<FragmentMemberquitBinding>inflateInternal(inflater, R.layout.fragment_memberquit, null, false, component);
  }

  public static FragmentMemberquitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberquitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_memberquit tree for the cast to hold.
    return (FragmentMemberquitBinding)bind(component, view, R.layout.fragment_memberquit);
  }
}
