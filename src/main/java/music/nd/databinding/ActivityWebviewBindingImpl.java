/*
 * Binds the web-view screen: mapBindings fills a ten-slot array from the static tables, and that
 * array feeds the parent's typed view fields, including an included app-bar binding. A dirty-flag
 * long tracks pending work. invalidateAll and changes reported by the app bar set bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the app bar's own
 * bindings.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included app bar, and slots 2 to 9 the ids below; ten
        // matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"part_appbar_backbutton"},
            new int[] {1},
            new int[] {music.nd.R.layout.part_appbar_backbutton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(music.nd.R.id.textTitle, 2);
        sViewsWithIds.put(music.nd.R.id.border, 3);
        sViewsWithIds.put(music.nd.R.id.webview, 4);
        sViewsWithIds.put(music.nd.R.id.progressBar, 5);
        sViewsWithIds.put(music.nd.R.id.layoutNavigation, 6);
        sViewsWithIds.put(music.nd.R.id.imgPrevArrow, 7);
        sViewsWithIds.put(music.nd.R.id.imgNextArrow, 8);
        sViewsWithIds.put(music.nd.R.id.imgRefresh, 9);
    }

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the app-bar binding. Each cast index
        // must agree with the tables; for example, webview is put at 4 and read from bindings[4].
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (music.nd.databinding.PartAppbarBackbuttonBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // Lets the app bar's changes reach onFieldChange as local id 0.
        setContainedBinding(this.layoutAppbar);
        this.layoutWebviewContainer.setTag(null);
        setRootTag(root);
        // Runs after super has assigned layoutAppbar, which invalidateAll uses, and replaces the
        // all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included app bar also counts as pending here.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets flag 0x1 and returns true to ask for a rebind; other ids are
        // ignored.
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
            // The flags are cleared before the app bar runs, so a change arriving meanwhile sets a
            // new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAppbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports it as handled.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAppbar
        flag 1 (0x2L): null
    flag mapping end*/
}
