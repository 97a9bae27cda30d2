/*
 * Binds the item_inquiry_category layout to four views: an image, a ConstraintLayout and two text
 * views for a title and a detail line. The inflate and bind methods without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads ask
 * ViewDataBinding to inflate or attach R.layout.item_inquiry_category, which creates the concrete
 * binding and stores the views through the protected constructor. Each field is final and marked
 * non-null, so it holds one view for the binding's lifetime.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ItemInquiryCategoryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. Which image it shows is left to the code that uses the
   * binding.
   */
  @NonNull
  public final AppCompatImageView imgInquiryCategory;

  /**
   * The container of the item's views. Any click or selection handling for the whole item would be
   * set on this view.
   */
  @NonNull
  public final ConstraintLayout layoutInquiryCategory;

  @NonNull
  public final TextView textInquiryDetail;

  @NonNull
  public final TextView textInquiryTitle;

  /**
   * The four views arrive already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding for tracking observable fields.
   */
  protected ItemInquiryCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgInquiryCategory, ConstraintLayout layoutInquiryCategory,
      TextView textInquiryDetail, TextView textInquiryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInquiryCategory = imgInquiryCategory;
    this.layoutInquiryCategory = layoutInquiryCategory;
    this.textInquiryDetail = textInquiryDetail;
    this.textInquiryTitle = textInquiryTitle;
  }

  /**
   * When root is given and attachToRoot is false, root supplies only the layout parameters for the
   * inflated view.
   */
  @NonNull
  public static ItemInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here and in the parent-less overload below must name the same resource as the
    // bind path.
    return ViewDataBinding.<ItemInquiryCategoryBinding>inflateInternal(inflater, R.layout.item_inquiry_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters come only from later placement.
    return ViewDataBinding.<ItemInquiryCategoryBinding>inflateInternal(inflater, R.layout.item_inquiry_category, null, false, component);
  }

  @NonNull
  public static ItemInquiryCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInquiryCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_inquiry_category view. A view from a different layout does not fit
    // this binding.
    return (ItemInquiryCategoryBinding)bind(component, view, R.layout.item_inquiry_category);
  }
}
