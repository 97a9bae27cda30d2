/*
 * Builds the item_lyric binding: mapBindings collects the root and the two text views with ids,
 * and the constructor passes them to ItemLyricBinding. With no variables or expressions, its
 * dirty-flag cycle has nothing to apply. invalidateAll during construction marks it dirty and
 * schedules a rebind, and executeBindings clears the flag again.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ItemLyricBindingImpl extends ItemLyricBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 and 2 hold the two text views. Slot 0 is the root, which has no entry here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textOriginalText, 1);
    sViewsWithIds.put(R.id.textTranslationText, 2);
  }

  public ItemLyricBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLyricBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts take the slots from the map above: bindings[1] is the original text and
    // bindings[2] is the translation.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's marker tag after mapping, and setRootTag records this binding on the root
    // so later bind calls find it.
    this.layoutLyric.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Lowers the initial all-ones flag to 0x1 and schedules a rebind.
   */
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores nothing and returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Only resets the flag to 0 because there is nothing to bind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
