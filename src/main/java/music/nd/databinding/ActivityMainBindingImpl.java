/*
 * Binds the activity_main layout, whose root is a DrawerLayout, and nests a MenuDrawerBinding for
 * the included menu_drawer layout. mapBindings fills a ten-slot array: slot 0 holds the root, slot
 * 1 the included binding, and slots 2 to 9 the views listed in sViewsWithIds. The private
 * constructor then casts each slot into the parent's fields. Dirty state is a bit set guarded by
 * this: bit 0 marks a change reported by the nested binding and bit 1 a full invalidation.
 * Invalidation, pending checks, the lifecycle owner and execution are each forwarded to menuDrawer
 * so both bindings stay in step.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import music.nd.BR;
import music.nd.R;

import ru.nikartm.support.ImageBadgeView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root, one included layout and eight views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits in the view at index 0, the root, and its binding is stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"menu_drawer"},
            new int[] {1},
            new int[] {R.layout.menu_drawer});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array slot its view is stored in. The constructor reads the same
        // slots, so the two lists must change together.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_menu, 3);
        sViewsWithIds.put(R.id.toolbar_notification, 4);
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.imgBackToolbar, 6);
        sViewsWithIds.put(R.id.textScreenTitle, 7);
        sViewsWithIds.put(R.id.nav_host_fragment_main, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included menuDrawer, observed as field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (AppCompatImageView) bindings[6]
            , (MenuDrawerBinding) bindings[1]
            , (FragmentContainerView) bindings[8]
            , (TextView) bindings[7]
            , (Toolbar) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ImageBadgeView) bindings[4]
            );
        this.drawerLayout.setTag(null);
        // Registers the nested binding as local field 0 so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.menuDrawer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; bit 0 is left for changes reported by the
                // nested binding.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so its views are refreshed in the same pass.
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
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        menuDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuDrawer(((MenuDrawerBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeMenuDrawer(MenuDrawerBinding MenuDrawer, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and is reported as handled; any other
        // field id returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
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
        // Flags are cleared first, then the nested binding runs its own pending bindings.
        executeBindingsOn(menuDrawer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuDrawer
        flag 1 (0x2L): null
    flag mapping end*/
}
