/*
 * Gives typed, non-null references to the views of the fragment_album_detail layout, such as the
 * rounded album image, the text rows, the tab strip and the ViewPager2. It also offers static
 * factories that either inflate that layout or attach to a view that already holds it. Every
 * factory ends in one of two ViewDataBinding calls: inflateInternal to inflate, or bind for an
 * existing view. Each passes R.layout.fragment_album_detail so the result can be cast to this
 * type. The fields are final and set once by the protected constructor, which the concrete
 * subclass calls with views it has already found.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class FragmentAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgAlbum;

  @NonNull
  public final AppCompatImageView imgIconPreview;

  @NonNull
  public final LinearLayoutCompat layoutAlbumInfo;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textType;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored in the field
   * of the same name without a null check, so the caller must pass views in exactly this parameter
   * order. The three TextViews share a type, so a swap among them still compiles.
   */
  protected FragmentAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgAlbum, AppCompatImageView imgIconPreview,
      LinearLayoutCompat layoutAlbumInfo, ConstraintLayout motionLayout, TabLayout tabLayout,
      TextView textAlbum, TextView textArtist, TextView textType, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlbum = imgAlbum;
    this.imgIconPreview = imgIconPreview;
    this.layoutAlbumInfo = layoutAlbumInfo;
    this.motionLayout = motionLayout;
    this.tabLayout = tabLayout;
    this.textAlbum = textAlbum;
    this.textArtist = textArtist;
    this.textType = textType;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
    // layout parameters, and the caller must add the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload for callers that supply their own binding component; it is marked deprecated.
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumDetailBinding>inflateInternal(inflater, R.layout.fragment_album_detail, null, false, component);
  }

  public static FragmentAlbumDetailBinding bind(@NonNull View view) {
    // Attaches to a view that was inflated elsewhere, for example by a fragment's own inflater;
    // nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAlbumDetailBinding)bind(component, view, R.layout.fragment_album_detail);
  }
}
