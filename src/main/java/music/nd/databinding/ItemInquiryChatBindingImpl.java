/*
 * Builds the item_inquiry_chat binding from an array of views. mapBindings fills it with the root
 * at slot 0 and eleven views with ids at the slots given in sViewsWithIds, and the constructor
 * passes those views by cast to ItemInquiryChatBinding. No variables or expressions are declared,
 * so the rebind cycle only sets and clears a dirty flag. invalidateAll runs during construction
 * and schedules a rebind. executeBindings clears the flag, after which hasPendingBindings returns
 * false.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ItemInquiryChatBindingImpl extends ItemInquiryChatBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot, 1 to 11, in the lookup array. Slot 0 is kept for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layoutTopDate, 1);
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.textTopDate, 3);
    sViewsWithIds.put(R.id.layoutTalk, 4);
    sViewsWithIds.put(R.id.imgProfile, 5);
    sViewsWithIds.put(R.id.layoutChat, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.textChat, 8);
    sViewsWithIds.put(R.id.layoutMedia, 9);
    sViewsWithIds.put(R.id.textCategoryGuide, 10);
    sViewsWithIds.put(R.id.textDate, 11);
  }

  public ItemInquiryChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array length: the root plus the eleven mapped ids. Adding an id to the map means
    // raising this number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemInquiryChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order while the slots come from the map. For
    // example, imgProfile was put at 5, so bindings[5] is the first view argument, and the root at
    // bindings[0] becomes layoutContainer.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[7]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the marker tag on the root left from inflation. setRootTag then attaches this binding
    // to the root so a later bind on the same view returns it.
    this.layoutContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flag begins with all bits set, and this call during construction lowers it to 0x1 before
   * requesting a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
   */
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
   * No observable fields are tracked (the count passed up is 0), so a change never triggers a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Keeps nothing and returns true whatever variable id is passed.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * With no expressions to apply, a rebind here only resets the flag to 0.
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
