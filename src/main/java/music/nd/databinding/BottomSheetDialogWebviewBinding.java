/*
 * Holds the ProgressBar and WebView of the bottom_sheet_dialog_webview layout and provides inflate
 * and bind factories for it. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout's fixed id.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class BottomSheetDialogWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Both views are final, so a subclass must pass them here, progressBar first and webview second.
   */
  protected BottomSheetDialogWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. Otherwise root only
   * supplies layout params.
   */
  @NonNull
  public static BottomSheetDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class ends in this fixed layout id.
    return ViewDataBinding.<BottomSheetDialogWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_webview, root, attachToRoot, component);
  }

  /**
   * Inflates detached (root null, attachToRoot false), so the caller must add binding.getRoot() to
   * a parent itself.
   */
  @NonNull
  public static BottomSheetDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_webview, null, false, component);
  }

  /**
   * The view should be the root of an inflated bottom_sheet_dialog_webview layout, because the
   * lookup uses that id.
   */
  @NonNull
  public static BottomSheetDialogWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id maps to this binding type.
    return (BottomSheetDialogWebviewBinding)bind(component, view, R.layout.bottom_sheet_dialog_webview);
  }
}
