/*
 * Binds fragment_inquiry_old, which has no variables or expressions. mapBindings walks the view
 * tree into a six-slot array, with the root in slot 0 and sViewsWithIds placing the other views in
 * slots 1 to 5. The private constructor casts each slot into the parent field it belongs to. The
 * only state at run time is one dirty bit: the constructor's invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_inquiry_old. It declares no variables, so its only work is finding the five
 * views that have ids and holding them.
 */
public class FragmentInquiryOldBindingImpl extends FragmentInquiryOldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers pair with the bindings indexes in the private constructor. For example,
        // editEmail is slot 2 and is read as bindings[2].
        sViewsWithIds.put(music.nd.R.id.layoutEmail, 1);
        sViewsWithIds.put(music.nd.R.id.editEmail, 2);
        sViewsWithIds.put(music.nd.R.id.textMessageEmail, 3);
        sViewsWithIds.put(music.nd.R.id.editDescription, 4);
        sViewsWithIds.put(music.nd.R.id.btnInquiry, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInquiryOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6, which counts the root plus five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInquiryOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, which gives slots 5, 4, 2,
        // 1, 3. A cast throws ClassCastException if a view type in the layout changes.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root's layout tag. setRootTag then links the binding to the root under
        // its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One bind is left pending, so executeBindings runs once after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and requestRebind schedules the bind that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that guards its writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, because there are no expressions.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification ever marks this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
