/*
 * Gives typed access to the views of the bottom_sheet_dialog_download_select_layout resource: a
 * card image, a close button, type, title and artist texts, a border and two menu rows. Callers
 * get an instance from an inflate overload, which builds a new view tree from the layout, or from
 * bind, which wraps a tree that was already inflated. In both cases the data binding library
 * creates the concrete subclass, which locates each view and passes it to the protected
 * constructor. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

/**
 * Abstract because instances come from the library-generated subclass, which adds the rebind
 * state; callers only read the public view fields declared here.
 */
public abstract class BottomSheetDialogDownloadSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final RoundedImageView imgCard;

  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutMenuDownloadDevice;

  @NonNull
  public final RelativeLayout layoutMenuDownloadEmail;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textCardTitle;

  @NonNull
  public final TextView textCardType;

  /**
   * Only the subclass calls this, after it has located every view; since the fields are final,
   * each reference stays fixed for the binding's lifetime, and a view replaced in the tree later
   * is not picked up.
   */
  protected BottomSheetDialogDownloadSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, RoundedImageView imgCard,
      AppCompatImageButton imgCloseDialog, ConstraintLayout layoutContainer,
      RelativeLayout layoutMenuDownloadDevice, RelativeLayout layoutMenuDownloadEmail,
      TextView textArtist, TextView textCardTitle, TextView textCardType) {
    // _localFieldCount is the number of observable objects the binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.imgCard = imgCard;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutContainer = layoutContainer;
    this.layoutMenuDownloadDevice = layoutMenuDownloadDevice;
    this.layoutMenuDownloadEmail = layoutMenuDownloadEmail;
    this.textArtist = textArtist;
    this.textCardTitle = textCardTitle;
    this.textCardType = textCardType;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static BottomSheetDialogDownloadSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogDownloadSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the matching binding; the type
    // argument only fixes the return type.
    return ViewDataBinding.<BottomSheetDialogDownloadSelectLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_download_select_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the XML root element are not resolved
   * against any container.
   */
  @NonNull
  public static BottomSheetDialogDownloadSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogDownloadSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false go together here, because attaching needs a parent.
    return ViewDataBinding.<BottomSheetDialogDownloadSelectLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_download_select_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this same layout, because the library picks
   * the subclass by that layout id.
   */
  public static BottomSheetDialogDownloadSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogDownloadSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind method returns ViewDataBinding; the layout id
    // passed here selects which generated subclass is built.
    return (BottomSheetDialogDownloadSelectLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_download_select_layout);
  }
}
