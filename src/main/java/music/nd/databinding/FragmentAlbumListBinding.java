/*
 * Gives typed, non-null references to the views of the fragment_album_list layout. These include a
 * header with a TabLayout, a sort row whose label is a WrapWidthTextView, an add area, a separator
 * and a RecyclerView, all inside layoutContainer. Static factories inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind, always
 * with R.layout.fragment_album_list. The final fields are set once by the protected constructor,
 * and callers then read them directly.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import music.nd.R;
import music.nd.control.WrapWidthTextView;

public abstract class FragmentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayoutCompat layoutSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WrapWidthTextView textSort;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. layoutAdd and layoutHeader are both RelativeLayouts, and layoutContainer and
   * layoutSort are both LinearLayoutCompats. Swapping either pair still compiles but wires the
   * wrong views, so a subclass must keep this exact order.
   */
  protected FragmentAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutAdd, LinearLayoutCompat layoutContainer, RelativeLayout layoutHeader,
      LinearLayoutCompat layoutSort, RecyclerView recyclerView, View separator, TabLayout tabLayout,
      WrapWidthTextView textSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdd = layoutAdd;
    this.layoutContainer = layoutContainer;
    this.layoutHeader = layoutHeader;
    this.layoutSort = layoutSort;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.textSort = textSort;
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. When attachToRoot is false, the caller attaches
    // the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component overload, marked deprecated. It inflates fragment_album_list directly.
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumListBinding>inflateInternal(inflater, R.layout.fragment_album_list, null, false, component);
  }

  public static FragmentAlbumListBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_album_list; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumListBinding)bind(component, view, R.layout.fragment_album_list);
  }
}
