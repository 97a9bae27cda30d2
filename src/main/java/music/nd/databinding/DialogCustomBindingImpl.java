/*
 * A concrete binding for dialog_custom. A static table gives each of 33 view ids a slot from 1 to
 * 33, and mapBindings fills a 34-slot array from the inflated tree, with the root in slot 0. The
 * private constructor casts each slot to the parent's matching field and keeps the root
 * ConstraintLayout in its own field. The layout declares no variables or observed fields, so
 * setVariable accepts every id without storing it, onFieldChange always returns false, and
 * executeBindings only clears mDirtyFlags. The flags are read and written only while synchronized
 * on this instance.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import music.nd.R;

public class DialogCustomBindingImpl extends DialogCustomBinding {

    /**
     * Null because dialog_custom includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the mapBindings result, and each must be unique. For
        // example, btn_close takes slot 1 and btn_confirm takes slot 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.imgIcon, 2);
        sViewsWithIds.put(R.id.layout_normal, 3);
        sViewsWithIds.put(R.id.textMain, 4);
        sViewsWithIds.put(R.id.textSub, 5);
        sViewsWithIds.put(R.id.layout_registered_device_list, 6);
        sViewsWithIds.put(R.id.text_device_list, 7);
        sViewsWithIds.put(R.id.layout_device_01, 8);
        sViewsWithIds.put(R.id.radio_device_01, 9);
        sViewsWithIds.put(R.id.img_phone_01, 10);
        sViewsWithIds.put(R.id.text_device_01, 11);
        sViewsWithIds.put(R.id.text_connection_01, 12);
        sViewsWithIds.put(R.id.bottom_border_01, 13);
        sViewsWithIds.put(R.id.layout_device_02, 14);
        sViewsWithIds.put(R.id.radio_device_02, 15);
        sViewsWithIds.put(R.id.img_phone_02, 16);
        sViewsWithIds.put(R.id.text_device_02, 17);
        sViewsWithIds.put(R.id.text_connection_02, 18);
        sViewsWithIds.put(R.id.bottom_border_02, 19);
        sViewsWithIds.put(R.id.text_message_01, 20);
        sViewsWithIds.put(R.id.text_message_02, 21);
        sViewsWithIds.put(R.id.layout_other_apps, 22);
        sViewsWithIds.put(R.id.text_email, 23);
        sViewsWithIds.put(R.id.layout_app_zenderen, 24);
        sViewsWithIds.put(R.id.img_zenderen_icon, 25);
        sViewsWithIds.put(R.id.text_zenderen_joindate, 26);
        sViewsWithIds.put(R.id.layout_app_ygxnemoz, 27);
        sViewsWithIds.put(R.id.img_ygxnemoz_icon, 28);
        sViewsWithIds.put(R.id.text_ygxnemoz_joindate, 29);
        sViewsWithIds.put(R.id.layout_app_jypxnemoz, 30);
        sViewsWithIds.put(R.id.img_jypxnemoz_icon, 31);
        sViewsWithIds.put(R.id.text_jypxnemoz_joindate, 32);
        sViewsWithIds.put(R.id.btn_confirm, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 34 is the 33 mapped ids plus slot 0 for the root. A smaller count would make the casts below
     * index past the array.
     */
    public DialogCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The arguments follow the parent's parameter order, not slot order.
        // bottomBorder01 comes first from slot 13 (R.id.bottom_border_01), and btnConfirm comes
        // fourth from slot 33 (R.id.btn_confirm).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            );
        // The root is not one of the parent's fields, so it is kept here from slot 0 as a
        // ConstraintLayout. The cast fails if the layout's root is a different type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because the only state is "everything invalid". Any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that invalidateAll and executeBindings hold when they write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true and ignores the value, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no fields are observed, so a change is never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A binding pass has nothing to apply, so it only resets the flags. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
