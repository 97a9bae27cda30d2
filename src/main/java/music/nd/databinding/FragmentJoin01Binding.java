/*
 * Exposes the views of the fragment_join01 layout as typed public fields, plus a bindable Member
 * that holds the sign-up form's data. The constructor only stores the views it is handed. The
 * concrete subclass finds those views and implements setMember, which is the only way mMember
 * changes. The static inflate overloads create a new view tree from R.layout.fragment_join01
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already exists.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;
import music.nd.models.Member;

/**
 * Abstract because writing the Member into views and reading edits back out is done by the
 * subclass. This type only fixes the view fields and the factory methods.
 */
public abstract class FragmentJoin01Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final AppCompatImageView btnNational;

  @NonNull
  public final AppCompatImageView btnPassword;

  @NonNull
  public final AppCompatImageView btnPasswordConfirm;

  @NonNull
  public final CheckBox checkAgree00;

  @NonNull
  public final CheckBox checkAgree01;

  @NonNull
  public final CheckBox checkAgree02;

  @NonNull
  public final CheckBox checkAgree03;

  @NonNull
  public final CheckBox checkAgreeAll;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editNational;

  @NonNull
  public final AppCompatEditText editNickname;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editPasswordConfirm;

  @NonNull
  public final AppCompatImageView imgNextAgree01;

  @NonNull
  public final AppCompatImageView imgNextAgree02;

  @NonNull
  public final AppCompatImageView imgNextAgree03;

  @NonNull
  public final LinearLayoutCompat layoutAgree;

  /**
   * Holds the binding of the included app bar layout rather than a bare View. The app bar's own
   * views are reached through this object, and the subclass forwards invalidation and the
   * lifecycle owner to it.
   */
  @NonNull
  public final PartAppbarBackbuttonBinding layoutAppbar;

  @NonNull
  public final RelativeLayout layoutCheckAgree00;

  @NonNull
  public final RelativeLayout layoutCheckAgree01;

  @NonNull
  public final RelativeLayout layoutCheckAgree02;

  @NonNull
  public final RelativeLayout layoutCheckAgree03;

  @NonNull
  public final RelativeLayout layoutCheckAgreeAll;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final RelativeLayout layoutNational;

  @NonNull
  public final RelativeLayout layoutNickname;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutPasswordConfirm;

  @NonNull
  public final TextView textAgree00;

  @NonNull
  public final TextView textAgree01;

  @NonNull
  public final TextView textAgree02;

  @NonNull
  public final TextView textAgree03;

  @NonNull
  public final TextView textAgreeAll;

  @NonNull
  public final TextView textMessageEmail;

  @NonNull
  public final TextView textMessageNational;

  @NonNull
  public final TextView textMessageNickname;

  @NonNull
  public final TextView textMessagePassword;

  @NonNull
  public final TextView textMessagePasswordConfirm;

  @NonNull
  public final TextView textTitle;

  /**
   * Starts as null and is written only by the subclass's setMember. getMember returns whatever was
   * last set, including null.
   */
  @Bindable
  protected Member mMember;

  /**
   * Each view argument is stored unchanged in the field of the same name. The subclass passes
   * views by position, and several parameters share a type (five CheckBoxes, five
   * AppCompatEditTexts). Reordering parameters here would therefore still compile but attach the
   * wrong views. _localFieldCount goes to the superclass, which sizes its tracking of observed
   * fields with it.
   */
  protected FragmentJoin01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnJoin, AppCompatImageView btnNational, AppCompatImageView btnPassword,
      AppCompatImageView btnPasswordConfirm, CheckBox checkAgree00, CheckBox checkAgree01,
      CheckBox checkAgree02, CheckBox checkAgree03, CheckBox checkAgreeAll,
      AppCompatEditText editEmail, AppCompatEditText editNational, AppCompatEditText editNickname,
      AppCompatEditText editPassword, AppCompatEditText editPasswordConfirm,
      AppCompatImageView imgNextAgree01, AppCompatImageView imgNextAgree02,
      AppCompatImageView imgNextAgree03, LinearLayoutCompat layoutAgree,
      PartAppbarBackbuttonBinding layoutAppbar, RelativeLayout layoutCheckAgree00,
      RelativeLayout layoutCheckAgree01, RelativeLayout layoutCheckAgree02,
      RelativeLayout layoutCheckAgree03, RelativeLayout layoutCheckAgreeAll,
      RelativeLayout layoutEmail, LinearLayout layoutJoin, RelativeLayout layoutNational,
      RelativeLayout layoutNickname, RelativeLayout layoutPassword,
      RelativeLayout layoutPasswordConfirm, TextView textAgree00, TextView textAgree01,
      TextView textAgree02, TextView textAgree03, TextView textAgreeAll,
      TextView textMessageEmail, TextView textMessageNational, TextView textMessageNickname,
      TextView textMessagePassword, TextView textMessagePasswordConfirm, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.btnNational = btnNational;
    this.btnPassword = btnPassword;
    this.btnPasswordConfirm = btnPasswordConfirm;
    this.checkAgree00 = checkAgree00;
    this.checkAgree01 = checkAgree01;
    this.checkAgree02 = checkAgree02;
    this.checkAgree03 = checkAgree03;
    this.checkAgreeAll = checkAgreeAll;
    this.editEmail = editEmail;
    this.editNational = editNational;
    this.editNickname = editNickname;
    this.editPassword = editPassword;
    this.editPasswordConfirm = editPasswordConfirm;
    this.imgNextAgree01 = imgNextAgree01;
    this.imgNextAgree02 = imgNextAgree02;
    this.imgNextAgree03 = imgNextAgree03;
    this.layoutAgree = layoutAgree;
    this.layoutAppbar = layoutAppbar;
    this.layoutCheckAgree00 = layoutCheckAgree00;
    this.layoutCheckAgree01 = layoutCheckAgree01;
    this.layoutCheckAgree02 = layoutCheckAgree02;
    this.layoutCheckAgree03 = layoutCheckAgree03;
    this.layoutCheckAgreeAll = layoutCheckAgreeAll;
    this.layoutEmail = layoutEmail;
    this.layoutJoin = layoutJoin;
    this.layoutNational = layoutNational;
    this.layoutNickname = layoutNickname;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordConfirm = layoutPasswordConfirm;
    this.textAgree00 = textAgree00;
    this.textAgree01 = textAgree01;
    this.textAgree02 = textAgree02;
    this.textAgree03 = textAgree03;
    this.textAgreeAll = textAgreeAll;
    this.textMessageEmail = textMessageEmail;
    this.textMessageNational = textMessageNational;
    this.textMessageNickname = textMessageNickname;
    this.textMessagePassword = textMessagePassword;
    this.textMessagePasswordConfirm = textMessagePasswordConfirm;
    this.textTitle = textTitle;
  }

  /**
   * Implementations must store the value in mMember so that getMember sees it. Null is allowed.
   */
  public abstract void setMember(@Nullable Member member);

  @Nullable
  public Member getMember() {
    return mMember;
  }

  @NonNull
  public static FragmentJoin01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoin01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_join01 and returns its binding. When attachToRoot is true, the
    // new tree is added to root. root can be null only when attachToRoot is false.
    return ViewDataBinding.<FragmentJoin01Binding>inflateInternal(inflater, R.layout.fragment_join01, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoin01Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate with the default component, so the tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoin01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the returned tree has no parent and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentJoin01Binding>inflateInternal(inflater, R.layout.fragment_join01, null, false, component);
  }

  public static FragmentJoin01Binding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_join01, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoin01Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.fragment_join01 as the expected layout and casts the result to this type.
    return (FragmentJoin01Binding)bind(component, view, R.layout.fragment_join01);
  }
}
