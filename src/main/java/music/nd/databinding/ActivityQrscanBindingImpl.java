/*
 * Concrete binding for activity_qrscan, with no variables and no observed fields. mapBindings
 * fills an eight-slot array: the root ConstraintLayout goes in slot 0 and the seven views with ids
 * in slots 1 to 7, as listed in sViewsWithIds. The private constructor casts each slot into the
 * matching parent field. A single dirty bit, guarded by this, records whether a rebind is pending.
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it because no view
 * is bound to data.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import music.nd.R;
import music.nd.control.ZanyEditText;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActivityQrscanBindingImpl extends ActivityQrscanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The index given to each id is the slot the constructor reads from, so both lists must
        // change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barcode_scanner, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.textMessage, 3);
        sViewsWithIds.put(R.id.imgCameraFrame, 4);
        sViewsWithIds.put(R.id.layoutSerialNumber, 5);
        sViewsWithIds.put(R.id.editSerialNumber, 6);
        sViewsWithIds.put(R.id.btnInputSerialNumber, 7);
    }

    public ActivityQrscanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityQrscanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Slots are read in parameter order, not id
        // order; btnInputSerialNumber, for example, comes from slot 7.
        super(bindingComponent, root, 0
            , (DecoratedBarcodeView) bindings[1]
            , (MaterialButton) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ZanyEditText) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (LinearLayoutCompat) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the binding tag from the root container after mapping.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stays set until executeBindings runs.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so no outside change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
