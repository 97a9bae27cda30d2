/*
 * Concrete binding for video_controller_full. It finds the 21 views with ids once and holds them,
 * and it has no included layouts, observed fields or variables. mapBindings fills a 22-slot array.
 * Slot 0 is the root RelativeLayout, which is kept in a private field, and slots 1 to 21 feed the
 * public fields. The only state is mDirtyFlags, guarded by synchronized(this). It is set by
 * invalidateAll and cleared by executeBindings, which has no view updates to make.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class VideoControllerFullBindingImpl extends VideoControllerFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout nests no other binding layout.
        sIncludes = null;
        // Maps ids to slots 1 through 21. Slot 0 is left for the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrowDown, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.textArtist, 3);
        sViewsWithIds.put(R.id.imgPrevTrack, 4);
        sViewsWithIds.put(R.id.imgPrev5, 5);
        sViewsWithIds.put(R.id.exo_play, 6);
        sViewsWithIds.put(R.id.exo_pause, 7);
        sViewsWithIds.put(R.id.imgNext5, 8);
        sViewsWithIds.put(R.id.imgNextTrack, 9);
        sViewsWithIds.put(R.id.exo_position, 10);
        sViewsWithIds.put(R.id.exo_duration, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.layoutFunction, 13);
        sViewsWithIds.put(R.id.layoutLanguage, 14);
        sViewsWithIds.put(R.id.textLanguage, 15);
        sViewsWithIds.put(R.id.layoutSpeed, 16);
        sViewsWithIds.put(R.id.textSpeed, 17);
        sViewsWithIds.put(R.id.mediaRouteButton, 18);
        sViewsWithIds.put(R.id.btnPcView, 19);
        sViewsWithIds.put(R.id.btnCast, 20);
        sViewsWithIds.put(R.id.btnNormalscreen, 21);
    }

    /**
     * Root RelativeLayout from slot 0. It has no public field and is kept so that its tag can be
     * cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public VideoControllerFullBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 22 slots: the root plus the 21 views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private VideoControllerFullBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The casts follow the superclass parameter order; for example, btnCast
        // comes first but is read from slot 20.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[18]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag on the root view once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the initial pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, bit 0, and then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, so callers always get true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields were registered; a change report never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; there are no expressions to apply to the views.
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
