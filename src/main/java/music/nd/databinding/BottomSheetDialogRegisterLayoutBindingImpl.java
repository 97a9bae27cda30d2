/*
 * A concrete binding for the register bottom sheet. A static table gives each view id a slot
 * number. mapBindings fills a 14-slot array from the inflated tree, and the private constructor
 * passes those slots to the parent's final fields. The layout has no variables or observed fields,
 * so setVariable accepts every id without storing it, onFieldChange never reports a change, and
 * executeBindings only clears the dirty state. Dirty state is kept in mDirtyFlags, and it is read
 * and written only while synchronized on this instance.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import music.nd.R;

public class BottomSheetDialogRegisterLayoutBindingImpl extends BottomSheetDialogRegisterLayoutBinding {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Ids take slots 1 to 13, and slot
        // 0 is the root (the ScrollView), which gives 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerDialog, 1);
        sViewsWithIds.put(R.id.textDialogTitle, 2);
        sViewsWithIds.put(R.id.imgCloseDialog, 3);
        sViewsWithIds.put(R.id.layoutMenuArea, 4);
        sViewsWithIds.put(R.id.textMessageFile, 5);
        sViewsWithIds.put(R.id.textSubMessage1, 6);
        sViewsWithIds.put(R.id.textSubMessage2, 7);
        sViewsWithIds.put(R.id.layoutCheckIgnore, 8);
        sViewsWithIds.put(R.id.checkIgnore, 9);
        sViewsWithIds.put(R.id.layoutRegister, 10);
        sViewsWithIds.put(R.id.layoutRegisterActive, 11);
        sViewsWithIds.put(R.id.imgPlus, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public BottomSheetDialogRegisterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must equal the 13 mapped ids plus the root slot, or the indexed casts in the private
        // constructor would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogRegisterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. Each cast reads the slot that sViewsWithIds
        // assigned to that view: checkIgnore comes from slot 9 (R.id.checkIgnore), and scrollView
        // comes from slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only state is "everything invalid". Any nonzero
                // value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and executeBindings use to
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count is 0, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a binding pass only resets the flags. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
