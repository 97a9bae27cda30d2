/*
 * Concrete binding for the general bottom sheet layout. A static table gives seven view ids their
 * array slots, mapBindings fills the array from the inflated tree, and the private constructor
 * passes the slots to the parent as typed fields, with the root ScrollView in slot 0. Since the
 * layout has no variables, binding state is a single dirty bit guarded by this object's monitor.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import music.nd.R;

public class BottomSheetDialogLayoutBindingImpl extends BottomSheetDialogLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // containerDialog takes slot 1 because slot 0 belongs to the tagged root ScrollView; seven ids
    // plus the root give the array size of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerDialog, 1);
    sViewsWithIds.put(R.id.textDialogTitle, 2);
    sViewsWithIds.put(R.id.switchCaption, 3);
    sViewsWithIds.put(R.id.imgCloseDialog, 4);
    sViewsWithIds.put(R.id.layoutMenuArea, 5);
    sViewsWithIds.put(R.id.textViewTimer, 6);
    sViewsWithIds.put(R.id.layoutCancelTimer, 7);
  }

  /**
   * Every bit is set at first, so a rebind is pending even before invalidateAll narrows it to one
   * bit.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetDialogLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BottomSheetDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (AppCompatImageButton) bindings[4]
        , (ConstraintLayout) bindings[7]
        , (LinearLayoutCompat) bindings[5]
        , (ScrollView) bindings[0]
        , (SwitchCompat) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        );
    // Clears the tag on the root ScrollView used to locate it, then setRootTag records this
    // binding on the root.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Requested outside the synchronized block, after the flag is already visible to other
    // threads.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same monitor that invalidateAll and executeBindings use.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id without storing anything; the layout declares no variables.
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
   * Clearing the flags completes the rebind, as no expressions are bound to views.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
