/*
 * Concrete binding for item_album_hidden: it finds its views in one walk of the inflated tree and
 * keeps a dirty flag for the rebind cycle. The static table maps each view id to a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the parent's fields,
 * tags the root and marks the binding dirty. The class stores no variables and watches no fields,
 * so executeBindings only clears the flag and a rebind changes no view.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ItemAlbumHiddenBindingImpl extends ItemAlbumHiddenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root ConstraintLayout, so ids start at 1; 10 ids plus the root
        // make the 11 slots asked for in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutImage, 1);
        sViewsWithIds.put(R.id.imgAlbum, 2);
        sViewsWithIds.put(R.id.layoutAlbumInfo, 3);
        sViewsWithIds.put(R.id.textAlbumType, 4);
        sViewsWithIds.put(R.id.imgIconPreview, 5);
        sViewsWithIds.put(R.id.textAlbumTitle, 6);
        sViewsWithIds.put(R.id.textArtist, 7);
        sViewsWithIds.put(R.id.layoutCardCnt, 8);
        sViewsWithIds.put(R.id.layoutHideButton, 9);
        sViewsWithIds.put(R.id.imgHide, 10);
    }

    /**
     * All bits set means the binding counts as pending until the constructor's invalidateAll
     * replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAlbumHiddenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 11 slots, each holding the view found for that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAlbumHiddenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: imgAlbum is registered at slot 2, so bindings[2]
        // fills the first view parameter, and bindings[0] is the root.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag the root carried from the layout, then stores this binding as the root's
        // tag so a later bind on the same view returns it.
        this.layoutAlbumHidden.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; requestRebind then schedules executeBindings.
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
            // Stores nothing and reports every variable id as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the flags are zero, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
