/*
 * Fills the album bottom-sheet binding from an inflated view tree. Static tables give each view
 * with an id a slot, the constructor passes those slots to the typed fields, and one dirty flag
 * records whether a rebind is pending. The layout has no includes, observed fields or variables,
 * so executeBindings only clears the flag.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class BottomSheetDialogAlbumLayoutBindingImpl extends BottomSheetDialogAlbumLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout and slots 1 to 9 the ids below, giving the ten
        // entries requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAlbum, 1);
        sViewsWithIds.put(R.id.imgCloseDialog, 2);
        sViewsWithIds.put(R.id.textAlbumType, 3);
        sViewsWithIds.put(R.id.imgIconPreview, 4);
        sViewsWithIds.put(R.id.textAlbumTitle, 5);
        sViewsWithIds.put(R.id.textArtist, 6);
        sViewsWithIds.put(R.id.border, 7);
        sViewsWithIds.put(R.id.layoutMenuAlbumDetail, 8);
        sViewsWithIds.put(R.id.layoutMenuHideAlbum, 9);
    }

    public BottomSheetDialogAlbumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogAlbumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts follow the table; for example, border is put at 7 and
        // read from bindings[7].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x1 and schedules a rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
