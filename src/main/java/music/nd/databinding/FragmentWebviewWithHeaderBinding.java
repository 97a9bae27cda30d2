/*
 * Typed handle for fragment_webview_with_header. It holds the web view, progress bar, title text
 * and border view, plus the binding of the included app bar layout. Static factories inflate or
 * bind the layout through the data binding library. The overloads without a component pass the
 * default one and delegate, so every path uses R.layout.fragment_webview_with_header.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class FragmentWebviewWithHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  /**
   * A nested binding rather than a view; the app bar's own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final PartAppbarBackbuttonBinding layoutAppbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webview;

  /**
   * Values are stored in the order given, and the subclass must pass the included binding as the
   * second view argument.
   */
  protected FragmentWebviewWithHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, PartAppbarBackbuttonBinding layoutAppbar,
      ProgressBar progressBar, TextView textTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.layoutAppbar = layoutAppbar;
    this.progressBar = progressBar;
    this.textTitle = textTitle;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebviewWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true the tree is added to
    // root.
    return ViewDataBinding.<FragmentWebviewWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_webview_with_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentWebviewWithHeaderBinding>inflateInternal(inflater, R.layout.fragment_webview_with_header, null, false, component);
  }

  public static FragmentWebviewWithHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewWithHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree already inflated from this layout instead of inflating a new one.
    return (FragmentWebviewWithHeaderBinding)bind(component, view, R.layout.fragment_webview_with_header);
  }
}
