/*
 * Keeps the five view references of fragment_inquiry_old and the static inflate and bind entry
 * points for that layout. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The rest call inflateInternal or the library's bind with
 * R.layout.fragment_inquiry_old. All of them return the subclass that fills these fields once in
 * its constructor. Nothing here reads or checks the email or description text, and the fields are
 * plain final references.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

/**
 * Binding for R.layout.fragment_inquiry_old: the reply email field with its message line, the
 * description field and the send button.
 */
public abstract class FragmentInquiryOldBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInquiry;

  @NonNull
  public final AppCompatEditText editDescription;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final TextView textMessageEmail;

  /**
   * Parameters are ordered alphabetically by field name. editDescription and editEmail share a
   * type, so passing them the other way round compiles but swaps the two fields.
   */
  protected FragmentInquiryOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnInquiry, AppCompatEditText editDescription, AppCompatEditText editEmail,
      RelativeLayout layoutEmail, TextView textMessageEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInquiry = btnInquiry;
    this.editDescription = editDescription;
    this.editEmail = editEmail;
    this.layoutEmail = layoutEmail;
    this.textMessageEmail = textMessageEmail;
  }

  @NonNull
  public static FragmentInquiryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<FragmentInquiryOldBinding>inflateInternal(inflater, R.layout.fragment_inquiry_old, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInquiryOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentInquiryOldBinding>inflateInternal(inflater, R.layout.fragment_inquiry_old, null, false, component);
  }

  public static FragmentInquiryOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInquiryOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_inquiry_old inflation.
    return (FragmentInquiryOldBinding)bind(component, view, R.layout.fragment_inquiry_old);
  }
}
