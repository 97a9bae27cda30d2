/*
 * Declares final, typed references to the six views of the notice fragment layout: a web view, a
 * progress bar, a constraint layout and three image views. Static factories build a binding either
 * by inflating R.layout.fragment_notice or by attaching to a view that is already inflated. A
 * subclass supplies the concrete views through the constructor.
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

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNextArrow;

  @NonNull
  public final AppCompatImageView imgPrevArrow;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final ConstraintLayout layoutNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Parameters match the alphabetical field order. A caller must pass the three image views in
   * exactly this sequence, because they share a type and a swap would still compile.
   */
  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id.
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached and without parent layout params.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id. The cast targets this
    // abstract type, so it holds for whichever concrete subclass is built.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}
