/*
 * Holds typed references to the views of the gallery detail layout, made either by inflating that
 * layout or by binding a view already inflated from it. Each inflate and bind overload without a
 * component argument passes DataBindingUtil's default component on to the deprecated overload that
 * takes one, and only those overloads reach ViewDataBinding with the layout id. The fields are set
 * once by the constructor.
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
import androidx.viewpager.widget.ViewPager;

import music.nd.R;

/**
 * Binding for R.layout.fragment_simple_gallery_detail. layoutAppbar is the nested binding of the
 * included app bar; the slider is a plain ViewPager.
 */
public abstract class FragmentSimpleGalleryDetailBinding extends ViewDataBinding {
  @NonNull
  public final PartAppbarBackbuttonBinding layoutAppbar;

  @NonNull
  public final LinearLayoutCompat layoutDownload;

  @NonNull
  public final LinearLayoutCompat layoutIndex;

  @NonNull
  public final TextView textImageIndex;

  @NonNull
  public final TextView textImageTotal;

  @NonNull
  public final ViewPager viewPagerGallerySlider;

  /**
   * Subclasses call this with views already found in the inflated hierarchy; the fields are final,
   * so these references cannot change for the life of the binding.
   */
  protected FragmentSimpleGalleryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartAppbarBackbuttonBinding layoutAppbar,
      LinearLayoutCompat layoutDownload, LinearLayoutCompat layoutIndex, TextView textImageIndex,
      TextView textImageTotal, ViewPager viewPagerGallerySlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAppbar = layoutAppbar;
    this.layoutDownload = layoutDownload;
    this.layoutIndex = layoutIndex;
    this.textImageIndex = textImageIndex;
    this.textImageTotal = textImageTotal;
    this.viewPagerGallerySlider = viewPagerGallerySlider;
  }

  @NonNull
  public static FragmentSimpleGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is not made the parent of the new view, but LayoutInflater
    // still uses it to build the layout params of the layout's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleGalleryDetailBinding>inflateInternal(inflater, R.layout.fragment_simple_gallery_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimpleGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout params declared on the layout's root
    // element.
    return ViewDataBinding.<FragmentSimpleGalleryDetailBinding>inflateInternal(inflater, R.layout.fragment_simple_gallery_detail, null, false, component);
  }

  public static FragmentSimpleGalleryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimpleGalleryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_simple_gallery_detail hierarchy for the cast to
    // this type to hold.
    return (FragmentSimpleGalleryDetailBinding)bind(component, view, R.layout.fragment_simple_gallery_detail);
  }
}
