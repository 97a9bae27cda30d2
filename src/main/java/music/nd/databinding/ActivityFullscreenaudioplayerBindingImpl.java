/*
 * Concrete binding for activity_fullscreenaudioplayer that finds the layout's 16 id-tagged views
 * plus the root ConstraintLayout once and passes them up to ActivityFullscreenaudioplayerBinding.
 * sViewsWithIds assigns each view id its slot in the array that mapBindings fills, and the private
 * constructor casts every slot to the matching field type. No variables or observed fields exist,
 * so binding state is a single dirty bit guarded by the binding's own lock: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ActivityFullscreenaudioplayerBindingImpl extends ActivityFullscreenaudioplayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 1 to 16 below are the id-tagged views, and slot 0
        // is left for the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewFirst, 1);
        sViewsWithIds.put(R.id.imgGalleryFirst, 2);
        sViewsWithIds.put(R.id.scrollViewSecond, 3);
        sViewsWithIds.put(R.id.imgGallerySecond, 4);
        sViewsWithIds.put(R.id.imgBackToolbar, 5);
        sViewsWithIds.put(R.id.layoutPlayerControl, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.textPositionNow, 8);
        sViewsWithIds.put(R.id.textPositionTotal, 9);
        sViewsWithIds.put(R.id.imgPrevTrack, 10);
        sViewsWithIds.put(R.id.imgPlay, 11);
        sViewsWithIds.put(R.id.imgNextTrack, 12);
        sViewsWithIds.put(R.id.layoutButtonRight, 13);
        sViewsWithIds.put(R.id.switchRecord, 14);
        sViewsWithIds.put(R.id.textTitle, 15);
        sViewsWithIds.put(R.id.textArtist, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFullscreenaudioplayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root in slot 0 plus the 16 slots of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFullscreenaudioplayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the field order, not the slot order. For example, imgBackToolbar
        // comes first but reads bindings[5], its slot in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        // All bits stay set until the invalidateAll call below narrows the flag to 0x1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass just clears the bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
