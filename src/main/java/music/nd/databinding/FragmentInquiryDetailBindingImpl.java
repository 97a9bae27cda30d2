/*
 * Binds fragment_inquiry_detail, which has no variables or expressions. mapBindings fills an
 * eight-slot array: slot 0 gets the root and slots 1 to 7 get the views listed in sViewsWithIds.
 * The private constructor hands those slots to the parent in the parent's alphabetical parameter
 * order. Because the root is kept as layoutContainer, this class needs no separate root field. A
 * single dirty bit records whether executeBindings, which has nothing to evaluate, still has to
 * run.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_inquiry_detail. It declares no variables. The root is layoutContainer, found
 * through its layout tag in slot 0; the other seven views are found by id.
 */
public class FragmentInquiryDetailBindingImpl extends FragmentInquiryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the bindings index cast for that view in the private
        // constructor. For example, editInquiry is slot 6 and is read as bindings[6].
        sViewsWithIds.put(music.nd.R.id.recyclerView, 1);
        sViewsWithIds.put(music.nd.R.id.layoutFinish, 2);
        sViewsWithIds.put(music.nd.R.id.layoutKeypad, 3);
        sViewsWithIds.put(music.nd.R.id.imgInquiryPhoto, 4);
        sViewsWithIds.put(music.nd.R.id.imgInquiryCamera, 5);
        sViewsWithIds.put(music.nd.R.id.editInquiry, 6);
        sViewsWithIds.put(music.nd.R.id.imgInquirySend, 7);
    }

    public FragmentInquiryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8, which counts the root plus seven views that have ids. The count
        // must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInquiryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indexes
        // jump around: 6, 5, 4, 7, 0, 2, 3, 1. A cast throws ClassCastException if a view type in
        // the layout changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The parent constructor has already set layoutContainer from bindings[0], so the tag
        // cleared here is the root's. setRootTag then links the binding to the root.
        this.layoutContainer.setTag(null);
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
        // No fields are observed, so this binding never becomes dirty through a notification.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
