/*
 * Gives typed access to the fragment_faq layout: a WebView, a ProgressBar, three
 * AppCompatImageViews and the layoutNavigation ConstraintLayout, each in a public final field.
 * inflate builds the tree from the layout, and bind wraps a tree that already exists. Both defer
 * to ViewDataBinding, which creates the concrete class for the layout id, and that class fills the
 * fields through the protected constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class FragmentFaqBinding extends ViewDataBinding {

  /**
   * The three image arguments share one type and sit side by side, so the caller's order alone
   * decides which view becomes imgNextArrow, imgPrevArrow or imgRefresh.
   */
  protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNextArrow, AppCompatImageView imgPrevArrow,
      AppCompatImageView imgRefresh, ConstraintLayout layoutNavigation, ProgressBar progressBar,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNextArrow = imgNextArrow;
    this.imgPrevArrow = imgPrevArrow;
    this.imgRefresh = imgRefresh;
    this.layoutNavigation = layoutNavigation;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  public final AppCompatImageView imgNextArrow;

  public final AppCompatImageView imgPrevArrow;

  public final AppCompatImageView imgRefresh;

  public final ConstraintLayout layoutNavigation;

  public final ProgressBar progressBar;

  public final WebView webview;

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot decides, as in LayoutInflater, whether the tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The returned binding is the one ViewDataBinding creates for
    // R.layout.fragment_faq.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload without a component, except the component is chosen by the caller.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
  }

  public static FragmentFaqBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_faq. The default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout matching R.layout.fragment_faq.
    return (FragmentFaqBinding)bind(component, view, R.layout.fragment_faq);
  }
}
