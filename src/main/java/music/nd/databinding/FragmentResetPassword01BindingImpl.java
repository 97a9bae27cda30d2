/*
 * Builds the first password-reset binding from a 9-slot array: the root at 0, a RelativeLayout at
 * 1, the included app bar's binding at 2, and six id-mapped views at 3 to 8. The included binding
 * gets dirty bit 0x1, and bit 0x2 means a full refresh of this binding. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the included binding so the two
 * stay in step.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import music.nd.R;

public class FragmentResetPassword01BindingImpl extends FragmentResetPassword01Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 is the bindings array size. The include entry says that part_appbar_backbutton
        // sits under the view at slot 0 and that its binding is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"part_appbar_backbutton"},
            new int[] {2},
            new int[] { music.nd.R.layout.part_appbar_backbutton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.textGuide, 4);
        sViewsWithIds.put(R.id.layoutEmail, 5);
        sViewsWithIds.put(R.id.textMessageEmail, 6);
        sViewsWithIds.put(R.id.editEmail, 7);
        sViewsWithIds.put(R.id.btnSendCode, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentResetPassword01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentResetPassword01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, which the included binding uses as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (music.nd.databinding.PartAppbarBackbuttonBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Links layoutAppbar to this binding, so rebind requests from the included binding are
        // handled by this binding's pass.
        setContainedBinding(this.layoutAppbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2), the full-refresh flag. Bit 0 is kept for changes from the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding; without this, its views would not be refreshed
        // along with this one.
        layoutAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding uses the same lifecycle as this one.
        this.layoutAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the slot reserved by the 1 passed to the superclass constructor.
            case 0 :
                return onChangeLayoutAppbar((music.nd.databinding.PartAppbarBackbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppbar(music.nd.databinding.PartAppbarBackbuttonBinding LayoutAppbar, int fieldId) {
        // 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs instead of assigning, so a pending full-refresh bit 0x2 is kept. For
                    // example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this binding needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending updates in the same pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(layoutAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAppbar
        flag 1 (0x2L): null
    flag mapping end*/
}
