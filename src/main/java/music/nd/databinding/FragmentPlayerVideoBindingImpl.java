/*
 * Concrete binding for fragment_player_video. At construction it walks the inflated tree once and
 * collects the views listed in a static id-to-slot table into an array. It then hands each slot,
 * cast to its type, to the parent constructor. No variables or observed fields are handled here,
 * so the rebind cycle only tracks a dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class FragmentPlayerVideoBindingImpl extends FragmentPlayerVideoBinding {

    /**
     * No included layouts need mapping, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 46, and slot 0 is left for the root, so the array needs 47 entries.
        // For example, R.id.imgPlay maps to 44, and bindings[44] becomes the imgPlay field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_constraint, 1);
        sViewsWithIds.put(R.id.layoutProgressBarMini, 2);
        sViewsWithIds.put(R.id.progressBarMini, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.textCaptionOnScreen, 5);
        sViewsWithIds.put(R.id.layoutBlock, 6);
        sViewsWithIds.put(R.id.imgCastStatus, 7);
        sViewsWithIds.put(R.id.textCastStatus, 8);
        sViewsWithIds.put(R.id.imgCastOn, 9);
        sViewsWithIds.put(R.id.media_route_button, 10);
        sViewsWithIds.put(R.id.layoutInfoMini, 11);
        sViewsWithIds.put(R.id.textTitleMini, 12);
        sViewsWithIds.put(R.id.textArtistMini, 13);
        sViewsWithIds.put(R.id.btn_mini_close, 14);
        sViewsWithIds.put(R.id.btn_mini_play, 15);
        sViewsWithIds.put(R.id.layoutInfo, 16);
        sViewsWithIds.put(R.id.layoutTitleArtist, 17);
        sViewsWithIds.put(R.id.textTitle, 18);
        sViewsWithIds.put(R.id.layoutArtist, 19);
        sViewsWithIds.put(R.id.textArtist, 20);
        sViewsWithIds.put(R.id.textDuration, 21);
        sViewsWithIds.put(R.id.imgCardBookmark, 22);
        sViewsWithIds.put(R.id.separatorTop, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
        sViewsWithIds.put(R.id.textNoCaption, 25);
        sViewsWithIds.put(R.id.layoutSideButton, 26);
        sViewsWithIds.put(R.id.layoutScrollControl, 27);
        sViewsWithIds.put(R.id.imgScrollControl, 28);
        sViewsWithIds.put(R.id.layoutPlayerControl, 29);
        sViewsWithIds.put(R.id.separatorBottom, 30);
        sViewsWithIds.put(R.id.layoutButton, 31);
        sViewsWithIds.put(R.id.layoutLanguage, 32);
        sViewsWithIds.put(R.id.imgCaption, 33);
        sViewsWithIds.put(R.id.textLanguage, 34);
        sViewsWithIds.put(R.id.layoutSpeed, 35);
        sViewsWithIds.put(R.id.imgSpeed, 36);
        sViewsWithIds.put(R.id.textSpeed, 37);
        sViewsWithIds.put(R.id.layoutScrollSwitch, 38);
        sViewsWithIds.put(R.id.textPositionNow, 39);
        sViewsWithIds.put(R.id.textPositionTotal, 40);
        sViewsWithIds.put(R.id.progressBar, 41);
        sViewsWithIds.put(R.id.imgPrevTrack, 42);
        sViewsWithIds.put(R.id.imgPrev5, 43);
        sViewsWithIds.put(R.id.imgPlay, 44);
        sViewsWithIds.put(R.id.imgNext5, 45);
        sViewsWithIds.put(R.id.imgNextTrack, 46);
    }

    /**
     * mapBindings scans root and its descendants once and fills an array of 47 slots using
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public FragmentPlayerVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument reads the slot that sViewsWithIds gives for that view and casts it to the
     * field's type. An index that disagrees with the table stores the wrong view, and a type that
     * disagrees with the layout throws ClassCastException during inflation. The third argument, 0,
     * means no observable fields are tracked.
     */
    private FragmentPlayerVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[10]
            , (music.nd.control.PlayerVideoMotionLayout) bindings[0]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.SeekBar) bindings[41]
            , (android.widget.SeekBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag the layout placed on its root for binding lookup, which frees the view's
        // tag once mapping is done.
        this.motionLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which executes once the super constructor
        // returns. The all-ones start value is therefore replaced by bit 0 alone before the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag consistent, because reads and writes of a non-volatile
        // long are not atomic in Java, and executeBindings clears the flag on the UI thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings runs, and again after
        // each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the flags, and after that
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. Bit 0 is the only bit this class ever sets again.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
