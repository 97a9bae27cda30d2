/*
 * Holds the twelve view references of fragment_login, one bindable Member, and the static
 * factories for that layout. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and reach inflateInternal with R.layout.fragment_login.
 * bind wraps a view that was already inflated from that layout. The subclass the library returns
 * fills the view fields in its constructor and implements setMember. Nothing in this class assigns
 * mMember; getMember only reads it back.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import music.nd.R;
import music.nd.models.Member;

/**
 * View references for the fragment_login layout plus one bindable Member that feeds the email and
 * password fields.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatImageView btnPassword;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutResetPassword;

  @NonNull
  public final CircularProgressIndicator progressLogin;

  @NonNull
  public final TextView textMessageEmail;

  @NonNull
  public final TextView textMessagePassword;

  /**
   * Null until setMember is called.
   */
  @Bindable
  protected Member mMember;

  /**
   * Parameters run alphabetically by field name, and several pairs share a type: two
   * AppCompatEditText, two AppCompatImageView, two RelativeLayout, two LinearLayout and two
   * TextView. A swapped pair therefore compiles but puts the wrong view in each field. The
   * constructor takes no Member, so mMember is left untouched here.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, AppCompatImageView btnPassword, AppCompatEditText editEmail,
      AppCompatEditText editPassword, AppCompatImageView imgLogo, RelativeLayout layoutEmail,
      LinearLayout layoutJoin, RelativeLayout layoutPassword, LinearLayout layoutResetPassword,
      CircularProgressIndicator progressLogin, TextView textMessageEmail,
      TextView textMessagePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnPassword = btnPassword;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.imgLogo = imgLogo;
    this.layoutEmail = layoutEmail;
    this.layoutJoin = layoutJoin;
    this.layoutPassword = layoutPassword;
    this.layoutResetPassword = layoutResetPassword;
    this.progressLogin = progressLogin;
    this.textMessageEmail = textMessageEmail;
    this.textMessagePassword = textMessagePassword;
  }

  /**
   * The subclass implements this, and nothing in this class calls it. Callers may pass null, as
   * the annotation allows.
   */
  public abstract void setMember(@Nullable Member member);

  /**
   * This returns the field itself with no copy, so it reflects whatever value was last stored in
   * mMember.
   */
  @Nullable
  public Member getMember() {
    return mMember;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated root stays
    // detached. When it is true, the inflated root is added to root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_login inflation.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
