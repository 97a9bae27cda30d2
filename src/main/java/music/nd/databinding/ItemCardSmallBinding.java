/*
 * Exposes the nine identified views of the item_card_small layout as final fields. It offers the
 * same inflate and bind entry points as the other item bindings here, each resolving to
 * R.layout.item_card_small. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which call the base-class helpers.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class ItemCardSmallBinding extends ViewDataBinding {
  /**
   * The two icon fields are AppCompatImageView, and ItemCardSmallBindingImpl fills them from slots
   * 3 and 5.
   */
  @NonNull
  public final AppCompatImageView iconCardType;

  @NonNull
  public final AppCompatImageView iconZenderenOnly;

  @NonNull
  public final RoundedImageView imgCard;

  /**
   * The root of the layout, filled from bindings[0], which is why it has no entry in the id table.
   */
  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final LinearLayoutCompat layoutCardInfo;

  @NonNull
  public final RelativeLayout layoutImage;

  /**
   * textArtist, textCardTitle and textDuration come from slots 7, 6 and 8, so the fields are
   * ordered by name, not by slot.
   */
  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textCardTitle;

  @NonNull
  public final TextView textDuration;

  /**
   * Parameters follow field order, and the concrete class must pass its array slots in that same
   * order. Several arguments share a type, so a mix-up would still compile.
   */
  protected ItemCardSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconCardType, AppCompatImageView iconZenderenOnly, RoundedImageView imgCard,
      ConstraintLayout layoutCard, LinearLayoutCompat layoutCardInfo, RelativeLayout layoutImage,
      TextView textArtist, TextView textCardTitle, TextView textDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCardType = iconCardType;
    this.iconZenderenOnly = iconZenderenOnly;
    this.imgCard = imgCard;
    this.layoutCard = layoutCard;
    this.layoutCardInfo = layoutCardInfo;
    this.layoutImage = layoutImage;
    this.textArtist = textArtist;
    this.textCardTitle = textCardTitle;
    this.textDuration = textDuration;
  }

  @NonNull
  public static ItemCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root for layout parameters, and attachToRoot decides whether the new tree is
    // also added to root.
    return ViewDataBinding.<ItemCardSmallBinding>inflateInternal(inflater, R.layout.item_card_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned unattached.
    return ViewDataBinding.<ItemCardSmallBinding>inflateInternal(inflater, R.layout.item_card_small, null, false, component);
  }

  public static ItemCardSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base-class bind returning the binding made for
    // R.layout.item_card_small.
    return (ItemCardSmallBinding)bind(component, view, R.layout.item_card_small);
  }
}
