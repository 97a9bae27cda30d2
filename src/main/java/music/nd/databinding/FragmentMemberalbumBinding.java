/*
 * Base binding for the member album fragment layout: it holds the layout's RecyclerView and
 * textNoAlbum TextView and offers static inflate and bind factories. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads work against R.layout.fragment_memberalbum and return the concrete binding typed as
 * this class.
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

public abstract class FragmentMemberalbumBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textNoAlbum;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed local fields the
   * concrete subclass may register.
   */
  protected FragmentMemberalbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textNoAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    // The two views are stored as public final fields, so callers reach them directly and they
    // cannot be replaced after construction.
    this.recyclerView = recyclerView;
    this.textNoAlbum = textNoAlbum;
  }

  @NonNull
  public static FragmentMemberalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding for the new view.
    return ViewDataBinding.<FragmentMemberalbumBinding>inflateInternal(inflater, R.layout.fragment_memberalbum, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view is inflated standalone, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentMemberalbumBinding>inflateInternal(inflater, R.layout.fragment_memberalbum, null, false, component);
  }

  public static FragmentMemberalbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberalbumBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for a view already inflated from this layout; the cast assumes the
    // view really comes from fragment_memberalbum.
    return (FragmentMemberalbumBinding)bind(component, view, R.layout.fragment_memberalbum);
  }
}
