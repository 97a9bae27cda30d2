/*
 * Binds the dialog_scanguide layout. mapBindings fills a seven-slot array from the inflated root,
 * and the private constructor casts slots 1 to 6 into the superclass view fields before tagging
 * the root and calling invalidateAll. With no variables or observed fields, the only behaviour
 * after that is the mDirtyFlags cycle: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it, each under the instance lock.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * Binding for dialog_scanguide, whose root is a ConstraintLayout. It declares no variables, so it
 * only holds the six views that have ids.
 */
public class DialogScanguideBindingImpl extends DialogScanguideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids take slots 1 to 6 and mapBindings is given 7.
        sViewsWithIds = new SparseIntArray();
        // Each id must match an android:id in the layout; an id that mapBindings does not find
        // leaves its slot null.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.layout_normal, 2);
        sViewsWithIds.put(R.id.textMain, 3);
        sViewsWithIds.put(R.id.textSub, 4);
        sViewsWithIds.put(R.id.imgCameraGuideCard, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogScanguideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root in slot 0 and the six id views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogScanguideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor, not slot order. Slot 6, the btn_confirm
        // MaterialButton, goes second, and slots 3 and 4 are the two TextViews, textMain then
        // textSub.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag first lets setRootTag put this binding on the root in place of the
        // layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the pending state; until executeBindings runs, hasPendingBindings returns true.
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

    @Override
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
        synchronized(this) {
            // Clearing to zero ends the pending state. Nothing else is updated because no
            // expression reads any value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
