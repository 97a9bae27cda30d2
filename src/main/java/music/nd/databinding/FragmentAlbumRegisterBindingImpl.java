/*
 * Wires the album register layout by finding every id-bearing view of fragment_album_register in
 * one pass and handing them to the superclass constructor. sViewsWithIds gives each view id a slot
 * in the array that mapBindings fills. The private constructor reads those slots back by index,
 * with slot 0 holding the root. The layout has no variables or expressions, so the remaining
 * methods only track whether a rebind is pending. invalidateAll sets a bit, the library later
 * calls executeBindings, and that call clears it again.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class FragmentAlbumRegisterBindingImpl extends FragmentAlbumRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for instance R.id.seekBar to 19.
        // Slots must stay unique and match the casts in the private constructor: bindings[19] is
        // cast to CircularSeekBar and passed as the seekBar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutValidAlbum, 1);
        sViewsWithIds.put(R.id.layoutInfoTop, 2);
        sViewsWithIds.put(R.id.imgIconPreview, 3);
        sViewsWithIds.put(R.id.textAlbumTitleTop, 4);
        sViewsWithIds.put(R.id.textArtistTop, 5);
        sViewsWithIds.put(R.id.imgAlbum, 6);
        sViewsWithIds.put(R.id.coverAlbum, 7);
        sViewsWithIds.put(R.id.layoutInvalidMessage, 8);
        sViewsWithIds.put(R.id.layoutInvalidInside, 9);
        sViewsWithIds.put(R.id.imgInvalidAlbum, 10);
        sViewsWithIds.put(R.id.textInvalidDescription, 11);
        sViewsWithIds.put(R.id.layoutRegister, 12);
        sViewsWithIds.put(R.id.layoutBeforeDownload, 13);
        sViewsWithIds.put(R.id.layoutRegisterActive, 14);
        sViewsWithIds.put(R.id.iconDownload, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.textStatusComplete, 17);
        sViewsWithIds.put(R.id.layoutDownloading, 18);
        sViewsWithIds.put(R.id.seekBar, 19);
        sViewsWithIds.put(R.id.textProgress, 20);
        sViewsWithIds.put(R.id.textDownloadSize, 21);
        sViewsWithIds.put(R.id.textTotalSize, 22);
        sViewsWithIds.put(R.id.layoutInfoBottom, 23);
        sViewsWithIds.put(R.id.textAlbumTitleBottom, 24);
        sViewsWithIds.put(R.id.textArtistBottom, 25);
        sViewsWithIds.put(R.id.guideline1, 26);
        sViewsWithIds.put(R.id.guideline2, 27);
        sViewsWithIds.put(R.id.layoutInvalidAlbum, 28);
        sViewsWithIds.put(R.id.layoutInvalidImage, 29);
        sViewsWithIds.put(R.id.layoutReport, 30);
        sViewsWithIds.put(R.id.textInvalidMessage, 31);
        sViewsWithIds.put(R.id.textReport, 32);
        sViewsWithIds.put(R.id.layoutBridge, 33);
        sViewsWithIds.put(R.id.img_app_icon, 34);
        sViewsWithIds.put(R.id.text_bridge_appname, 35);
        sViewsWithIds.put(R.id.text_bridge_description, 36);
    }

    public FragmentAlbumRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: slot 0 for the root plus the 36 mapped ids, which fill slots 1 to
        // 36. Adding a view means adding a map entry, raising this count and inserting its cast at
        // the matching constructor position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. The casts follow the
        // superclass parameter order, not slot order, which is why the indices jump around.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (com.seosh817.circularseekbar.CircularSeekBar) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            );
        // layoutContainer is slot 0, the root itself. Its layout marker tag is cleared, and
        // setRootTag then stores this binding on the root so DataBindingUtil.getBinding can find
        // it later.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // The field initializer starts with all flag bits set. This call narrows the flags to 0x1
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written here, read in hasPendingBindings and cleared in executeBindings.
        // Every access takes the instance lock so they stay consistent across those paths.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that calls executeBindings, instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending. Once executeBindings has cleared the
            // flags, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing. A setVariable call therefore never
        // reports failure and never changes the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since the layout has no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
