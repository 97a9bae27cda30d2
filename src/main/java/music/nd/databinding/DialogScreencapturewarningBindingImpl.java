/*
 * Builds the screen-capture warning binding. mapBindings fills a thirty-slot array from the
 * inflated tree: twenty-nine id-tagged views plus the root at slot 0. The private constructor
 * casts each slot to the parent's parameter type. setRootTag then links the binding to its root,
 * and invalidateAll schedules a first pass. Because the layout has no variables or observed
 * fields, that pass only clears the one dirty bit that hasPendingBindings reports.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class DialogScreencapturewarningBindingImpl extends DialogScreencapturewarningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered 1 to 29 in the order listed here. Each number is the array index the
        // private constructor reads for that view, so adding an id means raising the size passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.layout_normal, 2);
        sViewsWithIds.put(R.id.textMain, 3);
        sViewsWithIds.put(R.id.textSub, 4);
        sViewsWithIds.put(R.id.layout_registered_device_list, 5);
        sViewsWithIds.put(R.id.text_device_list, 6);
        sViewsWithIds.put(R.id.layout_device_01, 7);
        sViewsWithIds.put(R.id.radio_device_01, 8);
        sViewsWithIds.put(R.id.img_phone_01, 9);
        sViewsWithIds.put(R.id.text_device_01, 10);
        sViewsWithIds.put(R.id.text_connection_01, 11);
        sViewsWithIds.put(R.id.bottom_border_01, 12);
        sViewsWithIds.put(R.id.layout_device_02, 13);
        sViewsWithIds.put(R.id.radio_device_02, 14);
        sViewsWithIds.put(R.id.img_phone_02, 15);
        sViewsWithIds.put(R.id.text_device_02, 16);
        sViewsWithIds.put(R.id.text_connection_02, 17);
        sViewsWithIds.put(R.id.bottom_border_02, 18);
        sViewsWithIds.put(R.id.text_message_01, 19);
        sViewsWithIds.put(R.id.text_message_02, 20);
        sViewsWithIds.put(R.id.layout_other_apps, 21);
        sViewsWithIds.put(R.id.text_email, 22);
        sViewsWithIds.put(R.id.layout_app_zenderen, 23);
        sViewsWithIds.put(R.id.img_zenderen_icon, 24);
        sViewsWithIds.put(R.id.text_zenderen_joindate, 25);
        sViewsWithIds.put(R.id.layout_app_ygxnemoz, 26);
        sViewsWithIds.put(R.id.img_ygxnemoz_icon, 27);
        sViewsWithIds.put(R.id.text_ygxnemoz_joindate, 28);
        sViewsWithIds.put(R.id.btn_confirm, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogScreencapturewarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the 29 mapped ids plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogScreencapturewarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. The first argument,
        // bottomBorder01, is bindings[12] (bottom_border_01), and btnConfirm is bindings[29]. A
        // cast to the wrong type here would throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the marker that mapBindings matched. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones initial value. requestRebind then
                // schedules executeBindings.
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
        // Accepts every id and stores nothing, because this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the constructor passes 0 to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. hasPendingBindings returns false afterward
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
