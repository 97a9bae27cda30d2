/*
 * Concrete binding for the download-select sheet. A static table maps eight view ids to slots in
 * an array that mapBindings fills from the inflated tree, and the private constructor passes those
 * slots to the parent as typed view fields. The layout declares no variables, so the rebind cycle
 * tracks a single dirty bit guarded by this object's monitor: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public class BottomSheetDialogDownloadSelectLayoutBindingImpl extends BottomSheetDialogDownloadSelectLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 holds the root ConstraintLayout, which is found by its tag
    // rather than by id; eight ids plus the root give the array size of 9 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgCard, 1);
    sViewsWithIds.put(R.id.imgCloseDialog, 2);
    sViewsWithIds.put(R.id.textCardType, 3);
    sViewsWithIds.put(R.id.textCardTitle, 4);
    sViewsWithIds.put(R.id.textArtist, 5);
    sViewsWithIds.put(R.id.border, 6);
    sViewsWithIds.put(R.id.layoutMenuDownloadDevice, 7);
    sViewsWithIds.put(R.id.layoutMenuDownloadEmail, 8);
  }

  /**
   * Starts with every bit set, so a rebind counts as pending even before the constructor's
   * invalidateAll narrows it to a single bit.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetDialogDownloadSelectLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BottomSheetDialogDownloadSelectLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (RoundedImageView) bindings[1]
        , (AppCompatImageButton) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clears the tag the library used to find the root view; setRootTag then records this binding
    // on the root so the library can look it up from the view.
    this.layoutContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores nothing and returns true for any id or value, as there are no variables to assign.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the dirty flags; with no variables or expressions, no view property needs to be
   * set.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
