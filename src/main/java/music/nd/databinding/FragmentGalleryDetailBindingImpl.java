/*
 * Concrete binding for fragment_gallery_detail, and it also drives the binding of the included app
 * bar. The static tables tell mapBindings to put the include in slot 1 and the id'd views in slots
 * 2 to 6 of a 7-element array. The constructor then passes those slots to the parent.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding and also forward to layoutAppbar, which keeps the two in step. The include is observed
 * as local field 0, and a whole-binding change on it sets dirty bit 0x1.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class FragmentGalleryDetailBindingImpl extends FragmentGalleryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 7 binding slots. The include lives in the view at slot 0, the root, and its
        // binding goes into slot 1, built from R.layout.part_appbar_backbutton.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_appbar_backbutton"},
            new int[] {1},
            new int[] {R.layout.part_appbar_backbutton});
        // Slots 0 and 1 belong to the root and the include, so the id'd views start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerGallerySlider, 2);
        sViewsWithIds.put(R.id.layoutIndex, 3);
        sViewsWithIds.put(R.id.textImageIndex, 4);
        sViewsWithIds.put(R.id.textImageTotal, 5);
        sViewsWithIds.put(R.id.layoutDownload, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGalleryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the include, and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, so the include can be tracked as local field 0 through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (music.nd.databinding.PartAppbarBackbuttonBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (music.nd.control.GalleryViewPager) bindings[2]
            );
        // Links the include to this binding, so a rebind the include requests is passed up here
        // and runs through executeBindingsOn.
        setContainedBinding(this.layoutAppbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 because bit 0x1 is set only by onChangeLayoutAppbar.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so it does its own full pass on the next rebind.
        layoutAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the include has work, even if this binding's own flags are clear.
        if (layoutAppbar.hasPendingBindings()) {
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
        // Forwards the owner so the include runs under the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field, the app bar include. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAppbar((music.nd.databinding.PartAppbarBackbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppbar(music.nd.databinding.PartAppbarBackbuttonBinding LayoutAppbar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field-specific changes inside the include are not tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions of its own to evaluate, so all bits are cleared before the
            // include is processed.
            mDirtyFlags = 0;
        }
        // Runs any pending pass of the include as part of this binding's pass.
        executeBindingsOn(layoutAppbar);
    }
}
