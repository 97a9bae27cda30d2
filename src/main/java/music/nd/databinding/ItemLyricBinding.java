/*
 * Binds the item_lyric layout to a LinearLayoutCompat holding two text views: one for the original
 * line and one for its translation. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads pass
 * R.layout.item_lyric to ViewDataBinding, which constructs ItemLyricBindingImpl and stores the
 * three views as final fields.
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

public abstract class ItemLyricBinding extends ViewDataBinding {
  /**
   * The root of the lyric row, taken from lookup slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayoutCompat layoutLyric;

  /**
   * Set once in the constructor. Callers fill in the text each time they reuse the binding.
   */
  @NonNull
  public final TextView textOriginalText;

  @NonNull
  public final TextView textTranslationText;

  /**
   * Receives the three views already found. _localFieldCount tells the superclass how many
   * observable fields to track.
   */
  protected ItemLyricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutLyric, TextView textOriginalText, TextView textTranslationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLyric = layoutLyric;
    this.textOriginalText = textOriginalText;
    this.textTranslationText = textTranslationText;
  }

  /**
   * attachToRoot controls whether the row is added to root immediately. If it is false, root
   * supplies only layout parameters.
   */
  @NonNull
  public static ItemLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemLyricBinding holds only while R.layout.item_lyric is bound to this class.
    return ViewDataBinding.<ItemLyricBinding>inflateInternal(inflater, R.layout.item_lyric, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row gets no parent layout parameters here.
    return ViewDataBinding.<ItemLyricBinding>inflateInternal(inflater, R.layout.item_lyric, null, false, component);
  }

  @NonNull
  public static ItemLyricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLyricBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_lyric instead of inflating a new one.
    return (ItemLyricBinding)bind(component, view, R.layout.item_lyric);
  }
}
