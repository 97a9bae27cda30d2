/*
 * Builds the item_inquiry binding by collecting the root and four views with ids into an array and
 * passing them to ItemInquiryBinding. It declares no variables or expressions, so its rebind cycle
 * only moves a dirty flag. The constructor calls invalidateAll, which sets the flag and schedules
 * a rebind. executeBindings then clears the flag, so hasPendingBindings is true only between those
 * two steps.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ItemInquiryBindingImpl extends ItemInquiryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot in the array that mapBindings fills. Slot 0 holds the root, so
   * these ids take slots 1 to 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textInquiryTitle, 1);
    sViewsWithIds.put(R.id.textInquiryText, 2);
    sViewsWithIds.put(R.id.textInquiryDate, 3);
    sViewsWithIds.put(R.id.separator, 4);
  }

  public ItemInquiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemInquiryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot put in the map above. For example, R.id.separator was put at 4, so
    // bindings[4] becomes the separator argument.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the marker tag that mapBindings read from the root. setRootTag then records this
    // binding on the root so later bind calls on that view can find it.
    this.layoutInquiry.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The field starts with every bit set, and this call during construction narrows it to 0x1.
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
   * Stores nothing and returns true for every variable id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * There are no expressions to evaluate, so running the bindings only resets the flag to 0.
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
