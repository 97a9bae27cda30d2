/*
 * Concrete binding for the hidden album confirm sheet. A static table assigns six view ids to
 * array slots, mapBindings fills the array from the inflated tree, and the private constructor
 * casts each slot to the parent's typed field. With no layout variables, rebinding reduces to one
 * dirty bit under this object's monitor, set by invalidateAll and cleared by executeBindings.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import music.nd.R;

public class BottomSheetDialogHiddenAlbumConfirmLayoutBindingImpl extends BottomSheetDialogHiddenAlbumConfirmLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is left for the root ConstraintLayout, located by its tag; six ids plus the root make
    // the size of 7 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideHalf, 1);
    sViewsWithIds.put(R.id.imgCloseDialog, 2);
    sViewsWithIds.put(R.id.imgIcon, 3);
    sViewsWithIds.put(R.id.textMessage, 4);
    sViewsWithIds.put(R.id.layoutCancel, 5);
    sViewsWithIds.put(R.id.layoutConfirm, 6);
  }

  /**
   * All bits set at first, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetDialogHiddenAlbumConfirmLayoutBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BottomSheetDialogHiddenAlbumConfirmLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , (AppCompatImageButton) bindings[2]
        , (AppCompatImageButton) bindings[3]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        );
    // Removes the tag used to find the root among the slots before setRootTag stores this binding
    // on the root view.
    this.layoutContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling does not run while the monitor is held.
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
   * Nothing is stored; the method returns true for any id, as the layout has no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is the whole rebind; no view properties are bound from expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
