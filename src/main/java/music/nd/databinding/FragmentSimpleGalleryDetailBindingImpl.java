/*
 * Concrete binding for the gallery detail layout. The static tables tell mapBindings which slot of
 * a seven-slot array each view goes into. The constructor then hands those slots to the parent
 * class and registers the included app bar binding. Bit 0x1 marks a change reported by the app bar
 * and bit 0x2 marks a full invalidation. executeBindings clears both bits and then runs the app
 * bar's pending bindings, because this layout binds no data of its own.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import music.nd.R;

public class FragmentSimpleGalleryDetailBindingImpl extends FragmentSimpleGalleryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root ConstraintLayout, slot 1 the included app bar binding,
        // and slots 2 to 6 the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under slot 0; its binding is stored in slot 1 and inflated
        // from part_appbar_backbutton.
        sIncludes.setIncludes(0, 
            new String[] {"part_appbar_backbutton"},
            new int[] {1},
            new int[] {R.layout.part_appbar_backbutton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerGallerySlider, 2);
        sViewsWithIds.put(R.id.layoutIndex, 3);
        sViewsWithIds.put(R.id.textImageIndex, 4);
        sViewsWithIds.put(R.id.textImageTotal, 5);
        sViewsWithIds.put(R.id.layoutDownload, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSimpleGalleryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the seven-element array using the indexes
        // in sIncludes and sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleGalleryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the app bar binding that
        // onFieldChange dispatches on. The casts must follow the parent's parameter order, for
        // example the ViewPager is last and comes from slot 2.
        super(bindingComponent, root, 1
            , (music.nd.databinding.PartAppbarBackbuttonBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Makes this binding the container of the app bar binding, so the child takes part in this
        // binding's rebind cycle.
        setContainedBinding(this.layoutAppbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidate replaces any pending 0x1
                // child-change bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the app bar's views.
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
        // The app bar may have pending work while this binding's own flags are 0, and that still
        // counts as pending here.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the app bar binding observes with the same lifecycle owner as this one.
        layoutAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAppbar((music.nd.databinding.PartAppbarBackbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppbar(music.nd.databinding.PartAppbarBackbuttonBinding LayoutAppbar, int fieldId) {
        // Only field id 0 is handled. It sets bit 0x1 and returns true so a rebind follows; any
        // other id returns false.
        if (fieldId == 0) {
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
            // Flags are reset before the child runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAppbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; true is returned for any id and the value is not
        // stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAppbar
        flag 1 (0x2L): null
    flag mapping end*/
}
