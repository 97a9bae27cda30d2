/*
 * Gives typed access to the fragment_gallery_list_inside layout. Nine public final fields hold two
 * ConstraintLayouts, three AppCompatImageViews, a LinearLayoutCompat, two RecyclerViews and a
 * TextView. layoutContainer is the layout's root view, so the field and getRoot refer to the same
 * object. inflate builds the tree from the layout, and bind wraps an existing one. Both defer to
 * ViewDataBinding, which creates the concrete class that fills the fields through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import music.nd.R;

public abstract class FragmentGalleryListInsideBinding extends ViewDataBinding {

  /**
   * Several arguments share a type (three image views, two ConstraintLayouts, two RecyclerViews),
   * so a swapped order in the caller would compile but wire the wrong view. For example,
   * recyclerGridView and recyclerListView could end up reversed.
   */
  protected FragmentGalleryListInsideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appBar, AppCompatImageView imgBackToolbar,
      AppCompatImageView imgGalleryGridView, AppCompatImageView imgGalleryListView,
      LinearLayoutCompat layoutContainer, ConstraintLayout layoutHeader,
      RecyclerView recyclerGridView, RecyclerView recyclerListView, TextView textGalleryTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imgBackToolbar = imgBackToolbar;
    this.imgGalleryGridView = imgGalleryGridView;
    this.imgGalleryListView = imgGalleryListView;
    this.layoutContainer = layoutContainer;
    this.layoutHeader = layoutHeader;
    this.recyclerGridView = recyclerGridView;
    this.recyclerListView = recyclerListView;
    this.textGalleryTag = textGalleryTag;
  }

  public final ConstraintLayout appBar;

  public final AppCompatImageView imgBackToolbar;

  public final AppCompatImageView imgGalleryGridView;

  public final AppCompatImageView imgGalleryListView;

  /**
   * Filled from slot 0 by the concrete class, so this is the root of the inflated layout and not a
   * child of it.
   */
  public final LinearLayoutCompat layoutContainer;

  public final ConstraintLayout layoutHeader;

  public final RecyclerView recyclerGridView;

  public final RecyclerView recyclerListView;

  public final TextView textGalleryTag;

  @NonNull
  public static FragmentGalleryListInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot works as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryListInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The binding returned is the one ViewDataBinding creates for this
    // layout id.
    return ViewDataBinding.<FragmentGalleryListInsideBinding>inflateInternal(inflater, R.layout.fragment_gallery_list_inside, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryListInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layoutContainer gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryListInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the single-argument overload, with a caller-chosen component.
    return ViewDataBinding.<FragmentGalleryListInsideBinding>inflateInternal(inflater, R.layout.fragment_gallery_list_inside, null, false, component);
  }

  public static FragmentGalleryListInsideBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_gallery_list_inside.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryListInsideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout matching R.layout.fragment_gallery_list_inside.
    return (FragmentGalleryListInsideBinding)bind(component, view, R.layout.fragment_gallery_list_inside);
  }
}
