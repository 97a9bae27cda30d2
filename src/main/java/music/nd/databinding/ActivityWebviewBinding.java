/*
 * Declares the view fields of the activity_webview binding and the static factories that produce
 * it. Besides plain views, it holds a nested binding, so the app bar's own views are reached
 * through the fields of layoutAppbar. The inflate overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and pass R.layout.activity_webview to inflateInternal.
 * bind does the same for a view that is already inflated. Every field is final and set once by the
 * protected constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * Binding for R.layout.activity_webview. layoutWebviewContainer is the root, and layoutAppbar is the
 * binding of the included part_appbar_backbutton layout.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView imgNextArrow;

  @NonNull
  public final AppCompatImageView imgPrevArrow;

  @NonNull
  public final AppCompatImageView imgRefresh;

  /**
   * This field is a binding, not a View: use layoutAppbar.getRoot() to reach its root view.
   */
  @NonNull
  public final PartAppbarBackbuttonBinding layoutAppbar;

  @NonNull
  public final ConstraintLayout layoutNavigation;

  @NonNull
  public final ConstraintLayout layoutWebviewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webview;

  /**
   * Subclasses must pass views in this exact order. The three AppCompatImageView parameters share
   * a type, so swapping two of them would still compile but bind the wrong views.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatImageView imgNextArrow, AppCompatImageView imgPrevArrow,
      AppCompatImageView imgRefresh, PartAppbarBackbuttonBinding layoutAppbar,
      ConstraintLayout layoutNavigation, ConstraintLayout layoutWebviewContainer,
      ProgressBar progressBar, TextView textTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.imgNextArrow = imgNextArrow;
    this.imgPrevArrow = imgPrevArrow;
    this.imgRefresh = imgRefresh;
    this.layoutAppbar = layoutAppbar;
    this.layoutNavigation = layoutNavigation;
    this.layoutWebviewContainer = layoutWebviewContainer;
    this.progressBar = progressBar;
    this.textTitle = textTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() into a view hierarchy.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_webview; the cast holds only
    // for that layout.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
