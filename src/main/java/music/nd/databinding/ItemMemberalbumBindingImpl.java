/*
 * Resolves the member album row's seven views in one mapBindings pass: the root, the album image,
 * the info column and four texts. The private constructor passes them to the superclass, and the
 * dirty flag, guarded by this binding's lock, tells the framework whether a bind pass is owed;
 * executeBindings clears it without touching any view.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

/**
 * No variables. The root ConstraintLayout is layoutAlbum; the image, the info column and its four
 * texts take slots 1 to 6.
 */
public class ItemMemberalbumBindingImpl extends ItemMemberalbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAlbum, 1);
        sViewsWithIds.put(R.id.layoutAlbumInfo, 2);
        sViewsWithIds.put(R.id.textAlbumTitle, 3);
        sViewsWithIds.put(R.id.textArtist, 4);
        sViewsWithIds.put(R.id.textIssueNumber, 5);
        sViewsWithIds.put(R.id.textRegisterDate, 6);
    }

    public ItemMemberalbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root and slots 1 to 6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemberalbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Apart from the root, which is passed second, slots go in ascending order; slot 1 must be
        // a RoundedImageView and slot 2 a LinearLayoutCompat, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutAlbum.setTag(null);
        setRootTag(root);
        // Marks flag bit 0 and requests a rebind, replacing the all-ones initial value.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Nothing observable is bound here, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
