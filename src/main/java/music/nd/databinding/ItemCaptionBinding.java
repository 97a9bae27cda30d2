/*
 * Gives typed access to the two views of the item_caption layout. The static inflate overloads
 * build a new view tree from that layout and return its binding, and the bind overloads attach a
 * binding to a view tree that already exists. The four-argument and two-argument variants do the
 * work, and the shorter ones fill in DataBindingUtil's default binding component.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ItemCaptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCaption;

  @NonNull
  public final TextView textOriginalText;

  /**
   * The two views arrive in field order and are stored as given, and the super call receives the
   * count of observed fields.
   */
  protected ItemCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutCaption, TextView textOriginalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCaption = layoutCaption;
    this.textOriginalText = textOriginalText;
  }

  @NonNull
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, so every inflation path reaches inflateInternal with
    // R.layout.item_caption.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCaptionBinding>inflateInternal(inflater, R.layout.item_caption, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new tree stands alone and the caller
    // must add it to a parent.
    return ViewDataBinding.<ItemCaptionBinding>inflateInternal(inflater, R.layout.item_caption, null, false, component);
  }

  public static ItemCaptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCaptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCaptionBinding)bind(component, view, R.layout.item_caption);
  }
}
