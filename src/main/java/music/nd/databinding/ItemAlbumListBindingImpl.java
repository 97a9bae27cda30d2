/*
 * Concrete binding for item_album_list: it finds its views in one walk of the inflated tree and
 * keeps a dirty flag for the rebind cycle. The static table gives each view id a slot, mapBindings
 * fills an array by those slots, and the constructor casts them into the parent's fields, tags the
 * root and marks the binding dirty. With no variables or observed fields, executeBindings only
 * clears the flag.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ItemAlbumListBindingImpl extends ItemAlbumListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layoutContainer; 7 ids plus the root make the 8 slots
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAlbum, 1);
        sViewsWithIds.put(R.id.imgMore, 2);
        sViewsWithIds.put(R.id.textAlbumType, 3);
        sViewsWithIds.put(R.id.imgIconPreview, 4);
        sViewsWithIds.put(R.id.textAlbumTitle, 5);
        sViewsWithIds.put(R.id.textArtist, 6);
        sViewsWithIds.put(R.id.layoutCardCnt, 7);
    }

    /**
     * All bits set keeps the binding pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds: imgAlbum is slot 1, so bindings[1] comes first, and
        // layoutContainer takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Drops the tag the root carried from the layout, then tags the root with this binding so
        // a later bind on the view finds it.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; requestRebind schedules executeBindings.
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
        // Stores nothing and reports any variable id as set.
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
            // Resetting to zero makes hasPendingBindings return false until the binding is
            // invalidated again.
            mDirtyFlags = 0;
        }
    }
}
