/*
 * Exposes the title and list views of fragment_inquiry_category and the static inflate and bind
 * entry points for that layout. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The others go straight to inflateInternal or the
 * library's bind with R.layout.fragment_inquiry_category. Either way the binding returned is the
 * subclass that fills both fields in its constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * Binding for R.layout.fragment_inquiry_category: a title and the category list.
 */
public abstract class FragmentInquiryCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textTitle;

  /**
   * recyclerView comes before textTitle here, but the subclass maps textTitle to slot 1 and
   * recyclerView to slot 2. Its constructor call therefore crosses the indexes, passing
   * bindings[2] and then bindings[1]. Both parameters have different types, so a mix-up fails at
   * the cast rather than silently.
   */
  protected FragmentInquiryCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<FragmentInquiryCategoryBinding>inflateInternal(inflater, R.layout.fragment_inquiry_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without parent layout parameters.
    return ViewDataBinding.<FragmentInquiryCategoryBinding>inflateInternal(inflater, R.layout.fragment_inquiry_category, null, false, component);
  }

  public static FragmentInquiryCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInquiryCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_inquiry_category inflation.
    return (FragmentInquiryCategoryBinding)bind(component, view, R.layout.fragment_inquiry_category);
  }
}
