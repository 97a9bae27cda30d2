/*
 * Gives typed access to the two views of the fragment_album_hidden layout: a RecyclerView and a
 * TextView named textNoAlbum. Static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind, using
 * R.layout.fragment_album_hidden. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import music.nd.R;

public abstract class FragmentAlbumHiddenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoAlbum;

  /**
   * Stores both views as given. A subclass must pass the list first and the text view second.
   */
  protected FragmentAlbumHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textNoAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textNoAlbum = textNoAlbum;
  }

  @NonNull
  public static FragmentAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload for an explicit binding component; it is marked deprecated.
    return ViewDataBinding.<FragmentAlbumHiddenBinding>inflateInternal(inflater, R.layout.fragment_album_hidden, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumHiddenBinding>inflateInternal(inflater, R.layout.fragment_album_hidden, null, false, component);
  }

  public static FragmentAlbumHiddenBinding bind(@NonNull View view) {
    // Wraps an already inflated view; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumHiddenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumHiddenBinding)bind(component, view, R.layout.fragment_album_hidden);
  }
}
