/*
 * Typed access to activity_main: nine view fields plus one nested binding, all final and set once
 * by the constructor. The static factories either inflate the layout or wrap an existing view of
 * it. Overloads without a component fall back to DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import music.nd.R;

import ru.nikartm.support.ImageBadgeView;

/**
 * Binding for R.layout.activity_main. The root is the DrawerLayout, and menuDrawer is the binding of
 * the included menu_drawer layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView imgBackToolbar;

  /**
   * A nested binding rather than a view: the drawer's own views are reached through its fields,
   * and its top view through getRoot().
   */
  @NonNull
  public final MenuDrawerBinding menuDrawer;

  @NonNull
  public final FragmentContainerView navHostFragmentMain;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarMenu;

  @NonNull
  public final ImageBadgeView toolbarNotification;

  /**
   * Arguments are positional and in alphabetical order of field name. imgBackToolbar and
   * toolbarMenu share a type, so swapping them would still compile and silently bind the wrong
   * views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, DrawerLayout drawerLayout, FrameLayout fragmentContainer,
      AppCompatImageView imgBackToolbar, MenuDrawerBinding menuDrawer,
      FragmentContainerView navHostFragmentMain, TextView textScreenTitle, Toolbar toolbar,
      AppCompatImageView toolbarMenu, ImageBadgeView toolbarNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.imgBackToolbar = imgBackToolbar;
    this.menuDrawer = menuDrawer;
    this.navHostFragmentMain = navHostFragmentMain;
    this.textScreenTitle = textScreenTitle;
    this.toolbar = toolbar;
    this.toolbarMenu = toolbarMenu;
    this.toolbarNotification = toolbarNotification;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters; attachToRoot also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root element's layout_ attributes are dropped until the caller
    // attaches the view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from activity_main; the layout id picks which binding class is
    // created, and the result is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
