/*
 * Base binding for the member info fragment layout. It exposes the layout's buttons, edit texts,
 * field containers, message texts, a SmartMaterialSpinner and quit texts as public final views,
 * plus a bindable Member variable. The constructor only stores the views a subclass hands in, in
 * parameter order. setMember is left abstract for that subclass, and getMember returns whatever
 * mMember holds. The static inflate and bind factories resolve to R.layout.fragment_memberinfo,
 * and the overloads without a component pass DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class FragmentMemberinfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnConfirm;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnLogout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnNational;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnNationalDropdown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnPassword;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnPasswordConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editNational;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editNickname;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editPassword;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editPasswordConfirm;

  @NonNull
  public final android.widget.RelativeLayout layoutEmail;

  @NonNull
  public final android.widget.RelativeLayout layoutNational;

  @NonNull
  public final android.widget.RelativeLayout layoutNational2;

  @NonNull
  public final android.widget.RelativeLayout layoutNickname;

  @NonNull
  public final android.widget.RelativeLayout layoutPassword;

  @NonNull
  public final android.widget.RelativeLayout layoutPasswordConfirm;

  /**
   * The one view from outside the platform and AndroidX widgets, typed as
   * com.chivorn.smartmaterialspinner.SmartMaterialSpinner.
   */
  @NonNull
  public final com.chivorn.smartmaterialspinner.SmartMaterialSpinner spinnerNational;

  @NonNull
  public final android.widget.TextView textMessageEmail;

  @NonNull
  public final android.widget.TextView textMessageNational;

  @NonNull
  public final android.widget.TextView textMessageNational2;

  @NonNull
  public final android.widget.TextView textMessageNickname;

  @NonNull
  public final android.widget.TextView textMessagePassword;

  @NonNull
  public final android.widget.TextView textMessagePasswordConfirm;

  @NonNull
  public final android.widget.TextView textQuit;

  @NonNull
  public final android.widget.TextView textQuitGuide;

  @NonNull
  public final android.widget.TextView textTitle;

  @Bindable
  protected music.nd.models.Member mMember;

  /**
   * Each argument is stored in the field of the same name. The argument order must match the order
   * in which the subclass casts its bindings array, or views end up in the wrong fields.
   */
  protected FragmentMemberinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnConfirm,
      com.google.android.material.button.MaterialButton btnLogout,
      androidx.appcompat.widget.AppCompatImageView btnNational,
      androidx.appcompat.widget.AppCompatImageView btnNationalDropdown,
      androidx.appcompat.widget.AppCompatImageView btnPassword,
      androidx.appcompat.widget.AppCompatImageView btnPasswordConfirm,
      androidx.appcompat.widget.AppCompatEditText editEmail,
      androidx.appcompat.widget.AppCompatEditText editNational,
      androidx.appcompat.widget.AppCompatEditText editNickname,
      androidx.appcompat.widget.AppCompatEditText editPassword,
      androidx.appcompat.widget.AppCompatEditText editPasswordConfirm,
      android.widget.RelativeLayout layoutEmail, android.widget.RelativeLayout layoutNational,
      android.widget.RelativeLayout layoutNational2, android.widget.RelativeLayout layoutNickname,
      android.widget.RelativeLayout layoutPassword, android.widget.RelativeLayout layoutPasswordConfirm,
      com.chivorn.smartmaterialspinner.SmartMaterialSpinner spinnerNational,
      android.widget.TextView textMessageEmail, android.widget.TextView textMessageNational,
      android.widget.TextView textMessageNational2, android.widget.TextView textMessageNickname,
      android.widget.TextView textMessagePassword,
      android.widget.TextView textMessagePasswordConfirm, android.widget.TextView textQuit,
      android.widget.TextView textQuitGuide, android.widget.TextView textTitle) {
    // The local field count goes to ViewDataBinding, which uses it to size the slots for observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnLogout = btnLogout;
    this.btnNational = btnNational;
    this.btnNationalDropdown = btnNationalDropdown;
    this.btnPassword = btnPassword;
    this.btnPasswordConfirm = btnPasswordConfirm;
    this.editEmail = editEmail;
    this.editNational = editNational;
    this.editNickname = editNickname;
    this.editPassword = editPassword;
    this.editPasswordConfirm = editPasswordConfirm;
    this.layoutEmail = layoutEmail;
    this.layoutNational = layoutNational;
    this.layoutNational2 = layoutNational2;
    this.layoutNickname = layoutNickname;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordConfirm = layoutPasswordConfirm;
    this.spinnerNational = spinnerNational;
    this.textMessageEmail = textMessageEmail;
    this.textMessageNational = textMessageNational;
    this.textMessageNational2 = textMessageNational2;
    this.textMessageNickname = textMessageNickname;
    this.textMessagePassword = textMessagePassword;
    this.textMessagePasswordConfirm = textMessagePasswordConfirm;
    this.textQuit = textQuit;
    this.textQuitGuide = textQuitGuide;
    this.textTitle = textTitle;
  }

  /**
   * Abstract: the concrete binding decides how a new member is stored, observed and rebound.
   */
  public abstract void setMember(@Nullable music.nd.models.Member member);

  @Nullable
  public music.nd.models.Member getMember() {
    // Returns null until a member has been set through the subclass.
    return mMember;
  }

  @NonNull
  public static FragmentMemberinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_memberinfo against root, attaching only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<FragmentMemberinfoBinding>inflateInternal(inflater, R.layout.fragment_memberinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places getRoot() in a container.
    return ViewDataBinding.<FragmentMemberinfoBinding>inflateInternal(inflater, R.layout.fragment_memberinfo, null, false, component);
  }

  public static FragmentMemberinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_memberinfo; the cast relies on
    // the view coming from that layout.
    return (FragmentMemberinfoBinding)bind(component, view, R.layout.fragment_memberinfo);
  }
}
