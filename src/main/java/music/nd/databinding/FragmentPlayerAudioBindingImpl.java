/*
 * Supplies the concrete binding for the audio player layout. A static table maps 55 view ids to
 * slots 1 to 55, and the constructor has mapBindings fill a 56-slot array in which slot 0 is the
 * root, found by its layout tag. Each slot is then cast into the superclass constructor's
 * alphabetical parameter list. After construction the root's tag is cleared, the binding is
 * attached to the root and a rebind is requested. The layout declares no variables, so each rebind
 * only resets a one-bit dirty flag under the instance lock.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlayerAudioBindingImpl extends FragmentPlayerAudioBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number must be unique and below the array size given to mapBindings, because
        // each slot is read back by index in the private constructor. For example, R.id.textTitle
        // goes to slot 10, and bindings[10] is passed as the textTitle argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(music.nd.R.id.main_constraint, 1);
        sViewsWithIds.put(music.nd.R.id.progressBarMini, 2);
        sViewsWithIds.put(music.nd.R.id.btnMinimize, 3);
        sViewsWithIds.put(music.nd.R.id.layoutInfoMini, 4);
        sViewsWithIds.put(music.nd.R.id.textTitleMini, 5);
        sViewsWithIds.put(music.nd.R.id.textArtistMini, 6);
        sViewsWithIds.put(music.nd.R.id.layoutCard, 7);
        sViewsWithIds.put(music.nd.R.id.imgCard, 8);
        sViewsWithIds.put(music.nd.R.id.layoutCardZoom, 9);
        sViewsWithIds.put(music.nd.R.id.textTitle, 10);
        sViewsWithIds.put(music.nd.R.id.layoutArtist, 11);
        sViewsWithIds.put(music.nd.R.id.textArtist, 12);
        sViewsWithIds.put(music.nd.R.id.layoutDuration, 13);
        sViewsWithIds.put(music.nd.R.id.textDuration, 14);
        sViewsWithIds.put(music.nd.R.id.layoutFunction, 15);
        sViewsWithIds.put(music.nd.R.id.imgCardBookmark, 16);
        sViewsWithIds.put(music.nd.R.id.imgAudioFullscreen, 17);
        sViewsWithIds.put(music.nd.R.id.imgYoutube, 18);
        sViewsWithIds.put(music.nd.R.id.btn_mini_close, 19);
        sViewsWithIds.put(music.nd.R.id.btn_mini_play, 20);
        sViewsWithIds.put(music.nd.R.id.layoutInfo, 21);
        sViewsWithIds.put(music.nd.R.id.separatorTop, 22);
        sViewsWithIds.put(music.nd.R.id.recyclerView, 23);
        sViewsWithIds.put(music.nd.R.id.loading_indicator, 24);
        sViewsWithIds.put(music.nd.R.id.textNoLyric, 25);
        sViewsWithIds.put(music.nd.R.id.layoutSideButton, 26);
        sViewsWithIds.put(music.nd.R.id.layoutScrollControl, 27);
        sViewsWithIds.put(music.nd.R.id.imgScrollControl, 28);
        sViewsWithIds.put(music.nd.R.id.layoutLyricControl, 29);
        sViewsWithIds.put(music.nd.R.id.textLyricSize, 30);
        sViewsWithIds.put(music.nd.R.id.layoutTimerControl, 31);
        sViewsWithIds.put(music.nd.R.id.imgTimerControl, 32);
        sViewsWithIds.put(music.nd.R.id.separatorBottom, 33);
        sViewsWithIds.put(music.nd.R.id.layoutButton, 34);
        sViewsWithIds.put(music.nd.R.id.layoutButtonLeft, 35);
        sViewsWithIds.put(music.nd.R.id.layoutLanguage, 36);
        sViewsWithIds.put(music.nd.R.id.imgCaption, 37);
        sViewsWithIds.put(music.nd.R.id.textLanguage, 38);
        sViewsWithIds.put(music.nd.R.id.layoutPronounce, 39);
        sViewsWithIds.put(music.nd.R.id.dotPronounce, 40);
        sViewsWithIds.put(music.nd.R.id.imgPronounce, 41);
        sViewsWithIds.put(music.nd.R.id.textPronounce, 42);
        sViewsWithIds.put(music.nd.R.id.layoutButtonRight, 43);
        sViewsWithIds.put(music.nd.R.id.switchRecord, 44);
        sViewsWithIds.put(music.nd.R.id.layoutPlayerControl, 45);
        sViewsWithIds.put(music.nd.R.id.btnRepeat, 46);
        sViewsWithIds.put(music.nd.R.id.textPositionNow, 47);
        sViewsWithIds.put(music.nd.R.id.btnShuffle, 48);
        sViewsWithIds.put(music.nd.R.id.textPositionTotal, 49);
        sViewsWithIds.put(music.nd.R.id.progressBar, 50);
        sViewsWithIds.put(music.nd.R.id.imgPrevTrack, 51);
        sViewsWithIds.put(music.nd.R.id.imgPrev5, 52);
        sViewsWithIds.put(music.nd.R.id.imgPlay, 53);
        sViewsWithIds.put(music.nd.R.id.imgNext5, 54);
        sViewsWithIds.put(music.nd.R.id.imgNextTrack, 55);
    }

    public FragmentPlayerAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is slot 0 for the root plus the 55 id-mapped views. Adding an id to the table without
        // raising this count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. A view missing from the inflated layout leaves its slot null, and
     * the casts pass that null through unchanged.
     */
    private FragmentPlayerAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields. Arguments follow the superclass's alphabetical
        // field order, not slot order: the first, btnMiniClose, comes from slot 19, and
        // motionLayout takes slot 0, the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[43]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (music.nd.control.PlayerAudioMotionLayout) bindings[0]
            , (android.widget.SeekBar) bindings[50]
            , (android.widget.SeekBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The root's layout tag is only needed while mapping, and clearing it frees the view tag.
        // setRootTag then stores this binding on the root so DataBindingUtil.getBinding can return
        // it.
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables to track separately. The lock
                // guards the flag against a concurrent executeBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings clears the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id, so the result does not tell whether
        // the id belongs to this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so running the bindings only marks them
            // done, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change notification triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
