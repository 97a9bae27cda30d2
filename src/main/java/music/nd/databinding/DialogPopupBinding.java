/*
 * Declares the typed view references of the dialog_popup layout and the factory methods that
 * create or attach a binding for it. Each inflate or bind call forwards to a ViewDataBinding
 * helper with the layout id. The concrete binding for that layout then fills the fields through
 * the protected constructor. Overloads without a component supply DataBindingUtil's default one.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.github.vejei.viewpagerindicator.indicator.CircleIndicator;

import music.nd.R;

public abstract class DialogPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutButton;

  @NonNull
  public final ConstraintLayout layoutCloseNow;

  @NonNull
  public final ConstraintLayout layoutCloseToday;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textSub;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircleIndicator viewpagerIndicator;

  /**
   * Takes the views that have already been located and stores them. The fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected DialogPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutButton, ConstraintLayout layoutCloseNow,
      ConstraintLayout layoutCloseToday, ConstraintLayout layoutDialog, View separator,
      TextView textMain, TextView textSub, ViewPager2 viewPager, CircleIndicator viewpagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutButton = layoutButton;
    this.layoutCloseNow = layoutCloseNow;
    this.layoutCloseToday = layoutCloseToday;
    this.layoutDialog = layoutDialog;
    this.separator = separator;
    this.textMain = textMain;
    this.textSub = textSub;
    this.viewPager = viewPager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPopupBinding>inflateInternal(inflater, R.layout.dialog_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the root gets no layout parameters from a parent
    // and is left detached.
    return ViewDataBinding.<DialogPopupBinding>inflateInternal(inflater, R.layout.dialog_popup, null, false, component);
  }

  public static DialogPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from dialog_popup; the cast holds only for that
    // layout's root.
    return (DialogPopupBinding)bind(component, view, R.layout.dialog_popup);
  }
}
