/*
 * Concrete binding for item_album_single: it finds all 25 views in one walk of the inflated tree
 * and keeps a dirty flag for the rebind cycle. The static table assigns each of the 24 view ids a
 * slot, mapBindings fills an array by those slots, and the constructor casts each slot into the
 * matching parent parameter. It then clears and resets the root tag and marks the binding dirty.
 * There are no variables or observed fields, so executeBindings only clears the flag.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ItemAlbumSingleBindingImpl extends ItemAlbumSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layoutContainer; 24 ids plus the root make the 25 slots
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAlbum, 1);
        sViewsWithIds.put(R.id.layoutImage, 2);
        sViewsWithIds.put(R.id.imgAlbum, 3);
        sViewsWithIds.put(R.id.bgAlbum, 4);
        sViewsWithIds.put(R.id.layoutAlbumInfoContainer, 5);
        sViewsWithIds.put(R.id.layoutAlbumTopInfo, 6);
        sViewsWithIds.put(R.id.iconAlbumType, 7);
        sViewsWithIds.put(R.id.textAlbumType, 8);
        sViewsWithIds.put(R.id.imgIconPreview, 9);
        sViewsWithIds.put(R.id.imgMore, 10);
        sViewsWithIds.put(R.id.imgAlbumLP, 11);
        sViewsWithIds.put(R.id.layoutAlbumBottomInfo, 12);
        sViewsWithIds.put(R.id.textAlbumTitle, 13);
        sViewsWithIds.put(R.id.textArtist, 14);
        sViewsWithIds.put(R.id.textLatestTitle, 15);
        sViewsWithIds.put(R.id.progressStatus, 16);
        sViewsWithIds.put(R.id.layoutNoAlbum, 17);
        sViewsWithIds.put(R.id.layoutHowToRegister, 18);
        sViewsWithIds.put(R.id.iconAddAlbum, 19);
        sViewsWithIds.put(R.id.textAddAlbum, 20);
        sViewsWithIds.put(R.id.layoutRegister, 21);
        sViewsWithIds.put(R.id.layoutRegisterActive, 22);
        sViewsWithIds.put(R.id.imgPlus, 23);
        sViewsWithIds.put(R.id.separatorBottom, 24);
    }

    /**
     * All bits set keeps the binding pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAlbumSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing a smaller count than the largest slot plus one would leave no room for some
        // views; 25 covers slots 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemAlbumSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: bgAlbum is slot 4, so bindings[4] fills the first
        // view parameter; imgPlus is slot 23 and separatorBottom slot 24, and layoutContainer
        // takes bindings[0].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[16]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Drops the tag the root carried from the layout, then tags the root with this binding so
        // a later bind on the same view returns this instance.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-bits starting value.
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
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
