/*
 * Holds the album screen's root, tab strip, title and ViewPager2 as final fields that the
 * constructor sets once. It also provides inflate and bind factories for fragment_my_album. The
 * factories without a component argument forward DataBindingUtil's default component. The
 * deprecated ones take the component explicitly and call inflateInternal or the base bind with the
 * layout id.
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
 * Binding for R.layout.fragment_my_album. The root is a ConstraintLayout held in the field named
 * motionLayout, as FragmentMyAlbumBindingImpl writes it.
 */
public abstract class FragmentMyAlbumBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so callers get only that class's API through this field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout motionLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;

  /**
   * A subclass must pass the views in this parameter order: root, tabs, title, pager.
   */
  protected FragmentMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout motionLayout,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView textTitle,
      androidx.viewpager2.widget.ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the tree for fragment_my_album and returns its binding as this type.
    return ViewDataBinding.<FragmentMyAlbumBinding>inflateInternal(inflater, R.layout.fragment_my_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the parent's layout params are not applied to the root.
    return ViewDataBinding.<FragmentMyAlbumBinding>inflateInternal(inflater, R.layout.fragment_my_album, null, false, component);
  }

  public static FragmentMyAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_my_album tree for the cast to hold.
    return (FragmentMyAlbumBinding)bind(component, view, R.layout.fragment_my_album);
  }
}
