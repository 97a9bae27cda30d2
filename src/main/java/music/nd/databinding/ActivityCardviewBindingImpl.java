/*
 * Concrete binding for activity_cardview that locates the layout's views once and hands them to
 * ActivityCardviewBinding. A static table maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 being the root ConstraintLayout, and the private constructor
 * casts each slot to its field type. The layout binds no variables or observables, so its whole
 * update cycle is one dirty bit: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. Every read and write of that bit happens under the
 * binding's own lock.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ActivityCardviewBindingImpl extends ActivityCardviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 come from this table. Slot 0 is the root, which needs no entry, so the
        // array has 22 entries.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppbar, 1);
        sViewsWithIds.put(R.id.layoutDownload, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.textType, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.layoutCard, 7);
        sViewsWithIds.put(R.id.imgCardFront, 8);
        sViewsWithIds.put(R.id.imgCardBack, 9);
        sViewsWithIds.put(R.id.bgCard, 10);
        sViewsWithIds.put(R.id.layoutDownloading, 11);
        sViewsWithIds.put(R.id.imgCardFrontAni, 12);
        sViewsWithIds.put(R.id.imgCardBackAni, 13);
        sViewsWithIds.put(R.id.imgLoading, 14);
        sViewsWithIds.put(R.id.layoutHelp, 15);
        sViewsWithIds.put(R.id.overlay, 16);
        sViewsWithIds.put(R.id.textTransMessage, 17);
        sViewsWithIds.put(R.id.layoutFunction, 18);
        sViewsWithIds.put(R.id.textLanguage, 19);
        sViewsWithIds.put(R.id.layoutCaption, 20);
        sViewsWithIds.put(R.id.dotCaption, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCardviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 passed here is the array length and must equal the highest slot in sViewsWithIds
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCardviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot sViewsWithIds gives that view. For example, bgCard reads
        // bindings[10] because R.id.bgCard maps to 10. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.view.View) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root view carried; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so executeBindings runs once for the
        // freshly found views.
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
            // There is nothing to write into the views, so a pass only clears the bit, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
