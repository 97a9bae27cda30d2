/*
 * Concrete binding for fragment_device_manage. Its static table tells mapBindings which slot of a
 * 20-element array each id'd view fills, and the private constructor hands those slots to the
 * parent's fields by index. The layout has no binding variables or observed fields, so
 * executeBindings evaluates nothing and only clears the dirty state. invalidateAll sets a single
 * dirty bit and requests a rebind, and hasPendingBindings reports that bit. Construction ends with
 * invalidateAll, so one binding pass is queued at once.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class FragmentDeviceManageBindingImpl extends FragmentDeviceManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there are no nested bindings to map.
        sIncludes = null;
        // Slot 0 is kept for the root view, so the id'd views take slots 1 to 19. This gives 20
        // slots, the count passed to mapBindings below. Adding a view means a new index here, a
        // larger count, and a matching bindings[n] argument in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.textRegisterRule, 2);
        sViewsWithIds.put(R.id.imgNumber01, 3);
        sViewsWithIds.put(R.id.imgNumber02, 4);
        sViewsWithIds.put(R.id.layout_device_01, 5);
        sViewsWithIds.put(R.id.radio_device_01, 6);
        sViewsWithIds.put(R.id.img_phone_01, 7);
        sViewsWithIds.put(R.id.text_device_01, 8);
        sViewsWithIds.put(R.id.text_use_01, 9);
        sViewsWithIds.put(R.id.text_connection_01, 10);
        sViewsWithIds.put(R.id.bottom_border_01, 11);
        sViewsWithIds.put(R.id.layout_device_02, 12);
        sViewsWithIds.put(R.id.radio_device_02, 13);
        sViewsWithIds.put(R.id.img_phone_02, 14);
        sViewsWithIds.put(R.id.text_device_02, 15);
        sViewsWithIds.put(R.id.text_use_02, 16);
        sViewsWithIds.put(R.id.text_connection_02, 17);
        sViewsWithIds.put(R.id.bottom_border_02, 18);
        sViewsWithIds.put(R.id.btnDeleteDevice, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills the array from sViewsWithIds, so the cast in the
     * private constructor relies on each slot holding the view type expected there.
     */
    public FragmentDeviceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0, because this layout observes no fields. The argument order must follow
     * the parent constructor, for example bindings[11] becomes bottomBorder01 and bindings[18]
     * becomes bottomBorder02.
     */
    private FragmentDeviceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        // The root ConstraintLayout in slot 0 has no field in the parent, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. It replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock used by invalidateAll and executeBindings, so a flag set on
        // another thread is seen.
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
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever sets a dirty bit or triggers a rebind.
        return false;
    }
}
