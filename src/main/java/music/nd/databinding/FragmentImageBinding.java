/*
 * Declares the two view fields of the fragment_image layout and the static ways to get a binding
 * for it. The inflate overloads inflate R.layout.fragment_image and return the
 * FragmentImageBinding that the data binding library maps to that layout. bind wraps a view that
 * was already inflated from that layout. Every overload without a component passes
 * DataBindingUtil.getDefaultComponent(), so all of them end in inflateInternal or the library's
 * bind with the same layout id. A subclass supplies both views once, through the constructor, and
 * the final fields never change after that.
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
 * Binding for R.layout.fragment_image: one zoomable gallery image and the progress shown while
 * that image is being saved.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView image;

  @NonNull
  public final android.widget.ProgressBar progressLoading;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * FragmentImageBindingImpl passes 0. The two views are stored unchecked, so the caller must pass
   * the views found in the inflated layout.
   */
  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.chrisbanes.photoview.PhotoView image,
      android.widget.ProgressBar progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progressLoading = progressLoading;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated root is
    // not added to it. When it is true, the inflated root is added to root.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and attachToRoot false, so the root view comes back detached and
    // without layout parameters from a parent.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }

  public static FragmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_image inflation.
    return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
  }
}
