/*
 * Typed handle for fragment_webview_without_header. It exposes the web view, the progress bar, and
 * a navigation container with three image views as final fields. Unlike the header variant it
 * holds no included binding. The static inflate and bind overloads follow the same pattern as the
 * other bindings and all reach R.layout.fragment_webview_without_header.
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

public abstract class FragmentWebviewWithoutHeaderBinding extends ViewDataBinding {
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
   * Three parameters share the AppCompatImageView type, so swapping two of them in the subclass
   * call would compile and leave the wrong image in a field.
   */
  protected FragmentWebviewWithoutHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgNextArrow, AppCompatImageView imgPrevArrow,
      AppCompatImageView imgRefresh, ConstraintLayout layoutNavigation, ProgressBar progressBar,
      WebView webview) {
    // The base class sizes its observed-field tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNextArrow = imgNextArrow;
    this.imgPrevArrow = imgPrevArrow;
    this.imgRefresh = imgRefresh;
    this.layoutNavigation = layoutNavigation;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebviewWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and returns the concrete binding the library creates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root; with false root only
    // supplies layout params.
    return ViewDataBinding.<FragmentWebviewWithoutHeaderBinding>inflateInternal(inflater, R.layout.fragment_webview_without_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentWebviewWithoutHeaderBinding>inflateInternal(inflater, R.layout.fragment_webview_without_header, null, false, component);
  }

  public static FragmentWebviewWithoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewWithoutHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing tree already inflated from this layout and casts the result to this type.
    return (FragmentWebviewWithoutHeaderBinding)bind(component, view, R.layout.fragment_webview_without_header);
  }
}
