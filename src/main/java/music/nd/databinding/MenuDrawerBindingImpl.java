/*
 * Concrete binding for menu_drawer: it finds every view once and keeps the included app bar
 * binding in step with this one. The two static tables tell mapBindings where each view goes in a
 * 15-slot array, and the constructor casts those slots into the superclass fields. No variables
 * exist, so executeBindings only clears the state and runs the app bar's pending work. mDirtyFlags
 * is shared state guarded by synchronized(this). Bit 0 marks a full change reported by the app bar
 * and bit 1 marks a full invalidation.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import music.nd.BR;
import music.nd.R;

public class MenuDrawerBindingImpl extends MenuDrawerBinding {

    /**
     * Describes the single included layout: inside slot 1, the part_appbar_backbutton layout is
     * bound and its binding is stored at slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 15 must match the array that the constructor reads, which uses indexes 0
        // through 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"part_appbar_backbutton"},
            new int[] {2},
            new int[] {R.layout.part_appbar_backbutton});
        // Maps view ids to slots 3 through 14. Slot 0 (the root), slot 1 (the container) and slot
        // 2 (the include) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textName, 3);
        sViewsWithIds.put(R.id.layoutMemberAlbum, 4);
        sViewsWithIds.put(R.id.textNumAlbum, 5);
        sViewsWithIds.put(R.id.layoutMemberBookmark, 6);
        sViewsWithIds.put(R.id.textNumBookmark, 7);
        sViewsWithIds.put(R.id.layoutMenuInquiry, 8);
        sViewsWithIds.put(R.id.layoutMenuFaq, 9);
        sViewsWithIds.put(R.id.layoutMenuNotice, 10);
        sViewsWithIds.put(R.id.layoutMenuDevice, 11);
        sViewsWithIds.put(R.id.layoutMenuSetting, 12);
        sViewsWithIds.put(R.id.layoutMenuAppinfo, 13);
        sViewsWithIds.put(R.id.layoutMenuCompany, 14);
    }

    /**
     * LinearLayout in slot 1 that holds the included app bar. It is kept only so that its tag can
     * be cleared.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public MenuDrawerBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the tree once and fills a 15-entry array, which the private
        // constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MenuDrawerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 means one observed field, the app bar binding, which is id 0 in
        // onFieldChange. The casts follow the superclass parameter order, not slot order; for
        // example, layoutMenuAppinfo comes from slot 13.
        super(bindingComponent, root, 1
            , (music.nd.databinding.PartAppbarBackbuttonBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Links the app bar binding to this one as its container, so that the app bar's rebinds
        // run as part of this binding's pass.
        setContainedBinding(this.layoutAppbar);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags the layout used for mapping, once the views have been captured.
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root so that a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty at the end, so the first pass runs only after every field has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 instead of OR-ing it in, which replaces any pending bit 0. The app
                // bar is then invalidated on its own line below.
                mDirtyFlags = 0x2L;
        }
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
        // Checked outside the lock because it reads the child's own state. Pending work in the app
        // bar counts as pending here as well.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because this binding has no variable
        // fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes under the same lifecycle.
        layoutAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar, is observed. Any other id returns false, and false
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAppbar((music.nd.databinding.PartAppbarBackbuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppbar(music.nd.databinding.PartAppbarBackbuttonBinding LayoutAppbar, int fieldId) {
        // Only a BR._all change sets bit 0. A change to a single property returns false and leaves
        // the flags as they are.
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
            // The flags are reset under the lock before any work is done. The only work is running
            // the app bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAppbar
        flag 1 (0x2L): null
    flag mapping end*/
}
