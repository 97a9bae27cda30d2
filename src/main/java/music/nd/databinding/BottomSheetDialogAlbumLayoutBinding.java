/*
 * Declares the typed view fields of the album bottom-sheet layout and the static entry points that
 * create a binding for it. The protected constructor only assigns the views it is given. The
 * inflate overloads inflate the album layout resource, and the bind overloads attach to a view
 * that is already inflated; each resolves to a ViewDataBinding helper. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class BottomSheetDialogAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final RoundedImageView imgAlbum;

  @NonNull
  public final AppCompatImageButton imgCloseDialog;

  @NonNull
  public final AppCompatImageView imgIconPreview;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutMenuAlbumDetail;

  @NonNull
  public final RelativeLayout layoutMenuHideAlbum;

  @NonNull
  public final TextView textAlbumTitle;

  @NonNull
  public final TextView textAlbumType;

  @NonNull
  public final TextView textArtist;

  /**
   * Subclasses pass views already looked up from the layout, together with their observed-field
   * count. The fields are final, so each stays fixed for the binding's lifetime.
   */
  protected BottomSheetDialogAlbumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, RoundedImageView imgAlbum,
      AppCompatImageButton imgCloseDialog, AppCompatImageView imgIconPreview,
      ConstraintLayout layoutContainer, RelativeLayout layoutMenuAlbumDetail,
      RelativeLayout layoutMenuHideAlbum, TextView textAlbumTitle, TextView textAlbumType,
      TextView textArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.imgAlbum = imgAlbum;
    this.imgCloseDialog = imgCloseDialog;
    this.imgIconPreview = imgIconPreview;
    this.layoutContainer = layoutContainer;
    this.layoutMenuAlbumDetail = layoutMenuAlbumDetail;
    this.layoutMenuHideAlbum = layoutMenuHideAlbum;
    this.textAlbumTitle = textAlbumTitle;
    this.textAlbumType = textAlbumType;
    this.textArtist = textArtist;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true. When it is false, root still
   * supplies the layout parameters for the new view.
   */
  @NonNull
  public static BottomSheetDialogAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here with the album layout resource id.
    return ViewDataBinding.<BottomSheetDialogAlbumLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_album_layout, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the view gets no parent layout parameters and the caller must
   * add it to a container itself.
   */
  @NonNull
  public static BottomSheetDialogAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogAlbumLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_album_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the overload below assumes the view came
   * from the album layout resource.
   */
  public static BottomSheetDialogAlbumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogAlbumLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDialogAlbumLayoutBinding)bind(component, view, R.layout.bottom_sheet_dialog_album_layout);
  }
}
