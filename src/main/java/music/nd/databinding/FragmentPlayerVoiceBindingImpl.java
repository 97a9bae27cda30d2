/*
 * Wraps the inflated voice player layout so its views can be used as typed fields without
 * searching for them. The public constructor has the library's mapBindings walk the view tree and
 * fill a 35-slot array, with sViewsWithIds fixing the slot of each view that has an id and slot 0
 * holding the root. The private constructor casts those slots onto the parent's fields. No
 * expressions or observed fields are bound, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one bit.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import music.nd.R;

public class FragmentPlayerVoiceBindingImpl extends FragmentPlayerVoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 34 come from here and
        // slot 0 is the root, which is why the array size passed below is 35, one more than the
        // highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCardBackgroundBack, 1);
        sViewsWithIds.put(R.id.imgCardBackgroundFront, 2);
        sViewsWithIds.put(R.id.bgVoicePlayer, 3);
        sViewsWithIds.put(R.id.loading_indicator, 4);
        sViewsWithIds.put(R.id.main_constraint, 5);
        sViewsWithIds.put(R.id.progressBarMini, 6);
        sViewsWithIds.put(R.id.layoutTop, 7);
        sViewsWithIds.put(R.id.btnMinimize, 8);
        sViewsWithIds.put(R.id.imgCardDownload, 9);
        sViewsWithIds.put(R.id.imgCardBookmark, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.layoutInfoMini, 12);
        sViewsWithIds.put(R.id.textTitleMini, 13);
        sViewsWithIds.put(R.id.textArtistMini, 14);
        sViewsWithIds.put(R.id.layoutCard, 15);
        sViewsWithIds.put(R.id.imgCard, 16);
        sViewsWithIds.put(R.id.btn_mini_close, 17);
        sViewsWithIds.put(R.id.btn_mini_play, 18);
        sViewsWithIds.put(R.id.layoutInfo, 19);
        sViewsWithIds.put(R.id.textLyric, 20);
        sViewsWithIds.put(R.id.layoutPlayerControl, 21);
        sViewsWithIds.put(R.id.textTitle, 22);
        sViewsWithIds.put(R.id.textArtist, 23);
        sViewsWithIds.put(R.id.textPositionNow, 24);
        sViewsWithIds.put(R.id.textPositionTotal, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
        sViewsWithIds.put(R.id.imgPrevTrack, 27);
        sViewsWithIds.put(R.id.imgPrev5, 28);
        sViewsWithIds.put(R.id.imgPlay, 29);
        sViewsWithIds.put(R.id.imgNext5, 30);
        sViewsWithIds.put(R.id.imgNextTrack, 31);
        sViewsWithIds.put(R.id.imgSpeed, 32);
        sViewsWithIds.put(R.id.textSpeed, 33);
        sViewsWithIds.put(R.id.imgCapture, 34);
    }

    public FragmentPlayerVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before any field is assigned, so it runs as an argument to
        // this() rather than in the constructor body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which matches the empty switch in
        // onFieldChange. Each cast must agree with the view type in the layout, or construction
        // throws ClassCastException. bindings[0], the root, becomes the motionLayout field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (music.nd.control.PlayerVoiceMotionLayout) bindings[0]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the plain tag the root carried for mapping. setRootTag then attaches this binding
        // to the root view.
        this.motionLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full refresh. Assigning instead of ORing
                // is enough when there is a single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value that is
            // held before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments, stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to match, so every change notification is
        // reported as not affecting this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock that invalidateAll writes under, so the 64-bit flag word is never
            // half-written by two threads. No view updates follow the reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
