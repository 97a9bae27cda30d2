/*
 * Concrete binding for activity_fullscreenvideoplayer, whose root DrawerLayout includes a
 * bottom_sheet_dialog_layout whose binding becomes menuDrawer. mapBindings fills four slots: the
 * root in 0, the included binding in 1, and the player view and caption text in 2 and 3. The
 * nested binding is registered as observed local field 0, so a change inside it sets dirty bit 0x1
 * through onFieldChange, while invalidateAll sets 0x2. Invalidation, pending checks, the lifecycle
 * owner and each bind pass are all forwarded to menuDrawer.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class ActivityFullscreenvideoplayerBindingImpl extends ActivityFullscreenvideoplayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots. setIncludes(0, ...) says the include sits inside the view in
        // slot 0 and that its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_dialog_layout"},
            new int[] {1},
            new int[] {R.layout.bottom_sheet_dialog_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.textCaptionOnScreen, 3);
    }

    public ActivityFullscreenvideoplayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFullscreenvideoplayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed field, menuDrawer, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (music.nd.databinding.BottomSheetDialogLayoutBinding) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.drawerLayout.setTag(null);
        // Registers the included binding so its invalidations reach this binding's onFieldChange.
        setContainedBinding(this.menuDrawer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too makes a full rebind refresh its views as well.
        menuDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here too.
        if (menuDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuDrawer((music.nd.databinding.BottomSheetDialogLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuDrawer(music.nd.databinding.BottomSheetDialogLayoutBinding MenuDrawer, int fieldId) {
        // Only a change to the whole nested binding marks bit 0x1; other field ids are ignored.
        if (fieldId == music.nd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, then the included binding's pending work runs.
        executeBindingsOn(menuDrawer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuDrawer
        flag 1 (0x2L): null
    flag mapping end*/
}
