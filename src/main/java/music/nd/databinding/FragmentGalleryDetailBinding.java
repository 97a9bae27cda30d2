/*
 * Gives typed access to the fragment_gallery_detail layout. layoutAppbar is a nested
 * PartAppbarBackbuttonBinding for an included layout rather than a view, so the app bar's own
 * views are reached through it. The other fields hold a GalleryViewPager, two LinearLayoutCompat
 * containers and two TextViews. inflate builds the tree from the layout, and bind wraps an
 * existing one. Both defer to ViewDataBinding, which creates the concrete class that fills the
 * fields.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;
import music.nd.control.GalleryViewPager;

public abstract class FragmentGalleryDetailBinding extends ViewDataBinding {

  /**
   * Two pairs of arguments share a type (layoutDownload with layoutIndex, textImageIndex with
   * textImageTotal), so a swapped order would compile but misassign the views.
   */
  protected FragmentGalleryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartAppbarBackbuttonBinding layoutAppbar, LinearLayoutCompat layoutDownload,
      LinearLayoutCompat layoutIndex, TextView textImageIndex, TextView textImageTotal,
      GalleryViewPager viewPagerGallerySlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAppbar = layoutAppbar;
    this.layoutDownload = layoutDownload;
    this.layoutIndex = layoutIndex;
    this.textImageIndex = textImageIndex;
    this.textImageTotal = textImageTotal;
    this.viewPagerGallerySlider = viewPagerGallerySlider;
  }

  /**
   * The concrete class forwards invalidation, pending-binding checks, lifecycle owner and binding
   * passes to this nested binding, so callers don't manage it separately.
   */
  public final PartAppbarBackbuttonBinding layoutAppbar;

  public final LinearLayoutCompat layoutDownload;

  public final LinearLayoutCompat layoutIndex;

  public final TextView textImageIndex;

  public final TextView textImageTotal;

  public final GalleryViewPager viewPagerGallerySlider;

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot works as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. Inflating this layout also inflates the included app bar layout,
    // which becomes layoutAppbar.
    return ViewDataBinding.<FragmentGalleryDetailBinding>inflateInternal(inflater, R.layout.fragment_gallery_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the single-argument overload, with a caller-chosen component.
    return ViewDataBinding.<FragmentGalleryDetailBinding>inflateInternal(inflater, R.layout.fragment_gallery_detail, null, false, component);
  }

  public static FragmentGalleryDetailBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_gallery_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout matching R.layout.fragment_gallery_detail.
    return (FragmentGalleryDetailBinding)bind(component, view, R.layout.fragment_gallery_detail);
  }
}
