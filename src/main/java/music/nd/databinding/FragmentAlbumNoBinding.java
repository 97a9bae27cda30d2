/*
 * Gives typed access to the single RecyclerView of the fragment_album_no layout. Static factories
 * inflate that layout through ViewDataBinding.inflateInternal or wrap an existing view through
 * ViewDataBinding.bind, using R.layout.fragment_album_no. The overloads without a component
 * argument add DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import music.nd.R;

public abstract class FragmentAlbumNoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the one view as given; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentAlbumNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentAlbumNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload for an explicit binding component; it is marked deprecated.
    return ViewDataBinding.<FragmentAlbumNoBinding>inflateInternal(inflater, R.layout.fragment_album_no, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumNoBinding>inflateInternal(inflater, R.layout.fragment_album_no, null, false, component);
  }

  public static FragmentAlbumNoBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumNoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumNoBinding)bind(component, view, R.layout.fragment_album_no);
  }
}
