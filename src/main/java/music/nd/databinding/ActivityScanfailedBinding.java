/*
 * Exposes the views of the activity_scanfailed layout as final fields: two guidelines, close and
 * refresh images, an invalid-image RelativeLayout, a report LinearLayout and a message text. An
 * instance comes either from inflating that layout or from binding an existing view. The public
 * overloads supply DataBindingUtil's default component and delegate to deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_scanfailed. The fields are
 * set once, in the constructor, from views passed in by the subclass that maps the layout.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ActivityScanfailedBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final RelativeLayout layoutInvalidImage;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final TextView textInvalidMessage;

  /**
   * The views must arrive in this parameter order. Two same-typed pairs, the guidelines and the
   * two images, compile even when swapped but would then point the fields at the wrong views.
   */
  protected ActivityScanfailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, AppCompatImageView imgClose,
      AppCompatImageView imgRefresh, RelativeLayout layoutInvalidImage, LinearLayout layoutReport,
      TextView textInvalidMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgClose = imgClose;
    this.imgRefresh = imgRefresh;
    this.layoutInvalidImage = layoutInvalidImage;
    this.layoutReport = layoutReport;
    this.textInvalidMessage = textInvalidMessage;
  }

  @NonNull
  public static ActivityScanfailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need only an inflater and a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanfailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityScanfailedBinding>inflateInternal(inflater, R.layout.activity_scanfailed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanfailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanfailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityScanfailedBinding>inflateInternal(inflater, R.layout.activity_scanfailed, null, false, component);
  }

  @NonNull
  public static ActivityScanfailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanfailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_scanfailed layout so the cast to this type holds.
    return (ActivityScanfailedBinding)bind(component, view, R.layout.activity_scanfailed);
  }
}
