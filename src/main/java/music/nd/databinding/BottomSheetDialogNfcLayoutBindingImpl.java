/*
 * Concrete binding for the NFC bottom sheet. A static table gives five view ids their array slots,
 * mapBindings fills the array from the inflated tree, and the private constructor passes each slot
 * to the parent's typed field, with the root container in slot 0. The layout has no variables, so
 * rebinding is one dirty bit that invalidateAll sets and executeBindings clears under this
 * object's monitor.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import music.nd.R;

public class BottomSheetDialogNfcLayoutBindingImpl extends BottomSheetDialogNfcLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids start at slot 1 because the tagged root LinearLayoutCompat fills slot 0; five ids plus
    // the root give the size of 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textDialogTitle, 1);
    sViewsWithIds.put(R.id.imgCloseDialog, 2);
    sViewsWithIds.put(R.id.layoutMenuArea, 3);
    sViewsWithIds.put(R.id.textSubMessage1, 4);
    sViewsWithIds.put(R.id.textSubMessage2, 5);
  }

  /**
   * All bits set at first, so a rebind counts as pending from the moment the object exists.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetDialogNfcLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BottomSheetDialogNfcLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[0]
        , (AppCompatImageButton) bindings[2]
        , (LinearLayoutCompat) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Clears the tag used to find the root container before setRootTag records this binding on it.
    this.containerDialog.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Scheduled after the monitor is released.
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
   * Stores nothing and returns true for any id, since there are no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are reset; no view properties depend on expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
