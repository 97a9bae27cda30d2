/*
 * Declares the typed views of the album-download confirm bottom sheet, along with static overloads
 * to inflate that layout or bind an existing view of it. The protected constructor only stores the
 * views it receives. The overloads that omit a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take it, which call the ViewDataBinding
 * helpers with this layout's resource id.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class BottomSheetDialogDownloadAlbumConfirmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final AppCompatImageButton imgIcon;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView textMessage;

  /**
   * Subclasses pass the looked-up views and their observed-field count; each final field keeps its
   * view for the binding's lifetime.
   */
  protected BottomSheetDialogDownloadAlbumConfirmLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageButton imgCloseDialog,
      AppCompatImageButton imgIcon, ConstraintLayout layoutConfirm,
      ConstraintLayout layoutContainer, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCloseDialog = imgCloseDialog;
    this.imgIcon = imgIcon;
    this.layoutConfirm = layoutConfirm;
    this.layoutContainer = layoutContainer;
    this.textMessage = textMessage;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true. When it is false, root still
   * supplies the layout parameters.
   */
  @NonNull
  public static BottomSheetDialogDownloadAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogDownloadAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path with a parent ends here, using the download-confirm layout resource id.
    return ViewDataBinding.<BottomSheetDialogDownloadAlbumConfirmLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_download_album_confirm_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds the returned root to a container
   * itself.
   */
  @NonNull
  public static BottomSheetDialogDownloadAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogDownloadAlbumConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogDownloadAlbumConfirmLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_download_album_confirm_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast below assumes it came from the
   * download-confirm layout.
   */
  public static BottomSheetDialogDownloadAlbumConfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogDownloadAlbumConfirmLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDialogDownloadAlbumConfirmLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_download_album_confirm_layout);
  }
}
