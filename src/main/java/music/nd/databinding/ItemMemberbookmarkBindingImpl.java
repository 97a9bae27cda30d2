/*
 * Concrete binding for item_memberbookmark. It finds the views by id once, when it is built, and
 * hands them to the superclass fields. After that it tracks a single dirty bit that never updates
 * any view, because the class has no variables or observed fields. Construction maps the
 * hierarchy, tags the root with this binding and marks it dirty, so one scheduled executeBindings
 * call follows, which only clears the flag.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ItemMemberbookmarkBindingImpl extends ItemMemberbookmarkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * layout's root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutImage, 1);
        sViewsWithIds.put(R.id.imgCard, 2);
        sViewsWithIds.put(R.id.iconCardType, 3);
        sViewsWithIds.put(R.id.layoutCardInfo, 4);
        sViewsWithIds.put(R.id.textType, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.textArtist, 7);
        sViewsWithIds.put(R.id.layoutBookmarkButton, 8);
        sViewsWithIds.put(R.id.imgBookmark, 9);
    }

    public ItemMemberbookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 10 is the array size: nine ids in slots 1 to 9 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMemberbookmarkBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast picks its slot by field, not by argument position. For example, the first
        // argument, iconCardType, reads slot 3, and layoutMemberBookmark reads slot 0. Adding a
        // view needs an id entry above, a larger array size and a matching argument here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag the layout left on the root for binding lookup. setRootTag then records
        // this binding on the root view, so a later bind on that view finds it.
        this.layoutMemberBookmark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with one bit. requestRebind then
                // schedules executeBindings instead of running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This class has no variable fields, so every id is reported as set and nothing is
            // kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so no observed change ever causes
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, under the same lock invalidateAll uses; there are no
            // values to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
