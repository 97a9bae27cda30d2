/*
 * Builds the concrete binding for item_card_large. A static table maps each view id to an array
 * slot, the public constructor walks the root view once to fill a 40-slot array through
 * mapBindings, and the private constructor casts each slot into the matching field of
 * ItemCardLargeBinding. The layout has no variables or observed fields, so the rebind cycle only
 * moves a single dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public class ItemCardLargeBindingImpl extends ItemCardLargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layoutFrame, 1);
    sViewsWithIds.put(R.id.layoutHorizontalVideoType, 2);
    sViewsWithIds.put(R.id.bg, 3);
    sViewsWithIds.put(R.id.layoutHorizontalImage, 4);
    sViewsWithIds.put(R.id.imgHorizontalVideoCard, 5);
    sViewsWithIds.put(R.id.imgHorizontalVideoAniCard, 6);
    sViewsWithIds.put(R.id.layoutCardType, 7);
    sViewsWithIds.put(R.id.textCardType, 8);
    sViewsWithIds.put(R.id.textCardTitle, 9);
    sViewsWithIds.put(R.id.textCardArtist, 10);
    sViewsWithIds.put(R.id.textCardDuration, 11);
    sViewsWithIds.put(R.id.layoutCardButton, 12);
    sViewsWithIds.put(R.id.imgCardBookmark, 13);
    sViewsWithIds.put(R.id.layoutVideoPlay, 14);
    sViewsWithIds.put(R.id.progressVideo, 15);
    sViewsWithIds.put(R.id.imgCardPlay, 16);
    sViewsWithIds.put(R.id.imgCardFullscreen, 17);
    sViewsWithIds.put(R.id.layoutAudioType, 18);
    sViewsWithIds.put(R.id.imgAudioCard, 19);
    sViewsWithIds.put(R.id.textAudioTrack, 20);
    sViewsWithIds.put(R.id.textAudioTitle, 21);
    sViewsWithIds.put(R.id.textAudioArtist, 22);
    sViewsWithIds.put(R.id.textAudioDuration, 23);
    sViewsWithIds.put(R.id.layoutAudioButton, 24);
    sViewsWithIds.put(R.id.imgAudioBookmark, 25);
    sViewsWithIds.put(R.id.layoutAudioPlay, 26);
    sViewsWithIds.put(R.id.progressAudio, 27);
    sViewsWithIds.put(R.id.imgAudioPlay, 28);
    sViewsWithIds.put(R.id.imgAudioFullscreen, 29);
    sViewsWithIds.put(R.id.layoutGalleryType, 30);
    sViewsWithIds.put(R.id.imgGalleryCardFirst, 31);
    sViewsWithIds.put(R.id.imgGalleryCardSecond, 32);
    sViewsWithIds.put(R.id.textGalleryCard, 33);
    sViewsWithIds.put(R.id.imgIconZenderenOnlyFirst, 34);
    sViewsWithIds.put(R.id.imgIconZenderenOnlySecond, 35);
    sViewsWithIds.put(R.id.textGalleryIndex, 36);
    sViewsWithIds.put(R.id.textGalleryTag, 37);
    sViewsWithIds.put(R.id.layoutBannerType, 38);
    sViewsWithIds.put(R.id.imgBannerCard, 39);
  }

  public ItemCardLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings visits the tree under root and stores each view whose id is in sViewsWithIds at
    // that id's slot. If a view is absent from the tree, its slot stays null and the field would
    // hold null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must agree with the view class in the layout. For example, slot 3 is cast to
   * RoundedImageView for bg, and any other view class there throws ClassCastException here.
   */
  private ItemCardLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[25]
        , (RoundedImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
        , (RoundedImageView) bindings[39]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
        , (RoundedImageView) bindings[31]
        , (RoundedImageView) bindings[32]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (RoundedImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[38]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.ProgressBar) bindings[27]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        );
    // Clears the tag the root carried for mapping, and setRootTag then stores this binding on the
    // root so the view can lead back to it.
    this.layoutSlide.setTag(null);
    this.setRootTag(root);
    // Sets the dirty bit so a rebind is requested right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, including the all-ones initial value that is present before
        // invalidateAll first runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and returns true for any variableId.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The super call registers no observed fields (count 0), so no change notification ever marks
    // this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the flag and writes no view, so the views keep whatever values other code
        // gives them.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
