/*
 * Holds typed references to the views of the item_inquiry layout: a LinearLayoutCompat, a
 * separator view and three text views for title, body text and date. The public inflate and bind
 * methods take the default binding component from DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads. Those overloads send R.layout.item_inquiry to ViewDataBinding,
 * which constructs ItemInquiryBindingImpl and fills these fields.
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

import music.nd.R;

public abstract class ItemInquiryBinding extends ViewDataBinding {
  /**
   * The outer layout of the item, which the subclass takes from the root slot of its lookup array.
   */
  @NonNull
  public final LinearLayoutCompat layoutInquiry;

  /**
   * Declared as a plain View, so only generic View methods such as setVisibility are available on
   * it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textInquiryDate;

  @NonNull
  public final TextView textInquiryText;

  @NonNull
  public final TextView textInquiryTitle;

  /**
   * The parameters follow field order, not lookup-slot order. The subclass matches each cast to
   * the right argument.
   */
  protected ItemInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutInquiry, View separator, TextView textInquiryDate,
      TextView textInquiryText, TextView textInquiryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInquiry = layoutInquiry;
    this.separator = separator;
    this.textInquiryDate = textInquiryDate;
    this.textInquiryText = textInquiryText;
    this.textInquiryTitle = textInquiryTitle;
  }

  /**
   * If attachToRoot is false, the caller must add getRoot() to a parent itself, as an adapter
   * usually does for a row.
   */
  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creating the concrete binding depends on R.layout.item_inquiry and ItemInquiryBinding
    // staying paired.
    return ViewDataBinding.<ItemInquiryBinding>inflateInternal(inflater, R.layout.item_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated row has no parent, so its layout parameters are not set from one here.
    return ViewDataBinding.<ItemInquiryBinding>inflateInternal(inflater, R.layout.item_inquiry, null, false, component);
  }

  @NonNull
  public static ItemInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this to wrap a view already inflated from item_inquiry. Other layouts do not match this
    // binding.
    return (ItemInquiryBinding)bind(component, view, R.layout.item_inquiry);
  }
}
