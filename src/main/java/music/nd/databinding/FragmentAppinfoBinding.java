/*
 * Gives typed access to the views of the fragment_appinfo layout through public final fields that
 * the protected constructor sets once from the subclass. Static factories either inflate the
 * layout or attach to an already inflated view. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by R.layout.fragment_appinfo.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * Callers use the view fields; the concrete subclass supplies the views.
 */
public abstract class FragmentAppinfoBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView imgArrowVersionResult;

  @NonNull
  public final AppCompatImageView imgDotVersionResult;

  @NonNull
  public final RelativeLayout layoutMenuOpensource;

  @NonNull
  public final RelativeLayout layoutMenuPrivacy;

  @NonNull
  public final RelativeLayout layoutMenuTerms;

  @NonNull
  public final RelativeLayout layoutMenuVersion;

  @NonNull
  public final TextView textMenuVersion;

  @NonNull
  public final TextView textMenuVersionTag;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVersionResult;

  /**
   * Views arrive by position, and several parameters share a type such as RelativeLayout or
   * TextView. Swapping two arguments still compiles but wires the wrong view, so subclasses must
   * follow this order exactly.
   */
  protected FragmentAppinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatImageView imgArrowVersionResult,
      AppCompatImageView imgDotVersionResult, RelativeLayout layoutMenuOpensource,
      RelativeLayout layoutMenuPrivacy, RelativeLayout layoutMenuTerms,
      RelativeLayout layoutMenuVersion, TextView textMenuVersion, TextView textMenuVersionTag,
      TextView textTitle, TextView textVersionResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.imgArrowVersionResult = imgArrowVersionResult;
    this.imgDotVersionResult = imgDotVersionResult;
    this.layoutMenuOpensource = layoutMenuOpensource;
    this.layoutMenuPrivacy = layoutMenuPrivacy;
    this.layoutMenuTerms = layoutMenuTerms;
    this.layoutMenuVersion = layoutMenuVersion;
    this.textMenuVersion = textMenuVersion;
    this.textMenuVersionTag = textMenuVersionTag;
    this.textTitle = textTitle;
    this.textVersionResult = textVersionResult;
  }

  @NonNull
  public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as DataBindingUtil's default, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view to the hierarchy itself.
    return ViewDataBinding.<FragmentAppinfoBinding>inflateInternal(inflater, R.layout.fragment_appinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters wait until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppinfoBinding>inflateInternal(inflater, R.layout.fragment_appinfo, null, false, component);
  }

  public static FragmentAppinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of fragment_appinfo.
    return (FragmentAppinfoBinding)bind(component, view, R.layout.fragment_appinfo);
  }
}
