/*
 * Gives typed access to the two views of the fragment_album_detail_card layout: a ConstraintLayout
 * container and a RecyclerView. Static factories either inflate that layout or bind to a view that
 * already holds it. All of them go through ViewDataBinding with
 * R.layout.fragment_album_detail_card. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import music.nd.R;

public abstract class FragmentAlbumDetailCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the two views as given. A subclass must pass the container first and the list second.
   */
  protected FragmentAlbumDetailCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAlbumDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload for an explicit binding component; it is marked deprecated.
    return ViewDataBinding.<FragmentAlbumDetailCardBinding>inflateInternal(inflater, R.layout.fragment_album_detail_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no container layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumDetailCardBinding>inflateInternal(inflater, R.layout.fragment_album_detail_card, null, false, component);
  }

  public static FragmentAlbumDetailCardBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumDetailCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumDetailCardBinding)bind(component, view, R.layout.fragment_album_detail_card);
  }
}
