/*
 * Gives typed, non-null references to the views of the fragment_album_detail_info layout. These
 * are a NestedScrollView, a track-list container, a separator View and six TextViews. Static
 * factories inflate that layout through ViewDataBinding.inflateInternal, or wrap an existing view
 * through ViewDataBinding.bind, always with R.layout.fragment_album_detail_info. The protected
 * constructor fills the final fields once, and callers then read them directly.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class FragmentAlbumDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutTrackList;

  @NonNull
  public final NestedScrollView scrollingView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textAlbumTitle;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textReleaseDate;

  @NonNull
  public final TextView textTagAbout;

  @NonNull
  public final TextView textTagArtist;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Six arguments are TextViews, so passing two of them in swapped positions still
   * compiles but wires the wrong views to the fields. The subclass must keep exactly this order.
   */
  protected FragmentAlbumDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat layoutTrackList, NestedScrollView scrollingView,
      View separator, TextView textAbout, TextView textAlbumTitle, TextView textArtist,
      TextView textReleaseDate, TextView textTagAbout, TextView textTagArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTrackList = layoutTrackList;
    this.scrollingView = scrollingView;
    this.separator = separator;
    this.textAbout = textAbout;
    this.textAlbumTitle = textAlbumTitle;
    this.textArtist = textArtist;
    this.textReleaseDate = textReleaseDate;
    this.textTagAbout = textTagAbout;
    this.textTagArtist = textTagArtist;
  }

  @NonNull
  public static FragmentAlbumDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. When attachToRoot is false, the caller attaches
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component overload, marked deprecated. It inflates fragment_album_detail_info directly.
    return ViewDataBinding.<FragmentAlbumDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_album_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_album_detail_info, null, false, component);
  }

  public static FragmentAlbumDetailInfoBinding bind(@NonNull View view) {
    // Use this on a view already inflated from fragment_album_detail_info; no inflation happens
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumDetailInfoBinding)bind(component, view, R.layout.fragment_album_detail_info);
  }
}
