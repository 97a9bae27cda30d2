/*
 * Binds fragment_join01 in both directions: four Member strings flow into four edit texts, and
 * typing in those edit texts writes back into the Member. Static tables assign every relevant view
 * a slot in a 47-entry array filled by mapBindings; the private constructor hands those slots to
 * the superclass. Each change sets a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears the bits to decide what to refresh. Text watchers
 * that call the inverse listeners are installed only on passes where bit 0x4 is set. Only the
 * initial all-ones value and invalidateAll provide that bit.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import music.nd.BR;
import music.nd.R;

public class FragmentJoin01BindingImpl extends FragmentJoin01Binding  {

    /**
     * The root view (slot 0) contains the include of part_appbar_backbutton. Its binding goes into
     * slot 10, which is cast to PartAppbarBackbuttonBinding for layoutAppbar.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, 
            new String[] {"part_appbar_backbutton"},
            new int[] {10},
            new int[] {R.layout.part_appbar_backbutton});
        // Maps resource ids of views that have ids but no expressions to slots 11 to 46, for
        // example R.id.btnJoin to 45, which becomes bindings[45]. Slots 0 to 9 are not in this
        // table; the constructor reads those and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 11);
        sViewsWithIds.put(R.id.layoutEmail, 12);
        sViewsWithIds.put(R.id.textMessageEmail, 13);
        sViewsWithIds.put(R.id.layoutPassword, 14);
        sViewsWithIds.put(R.id.textMessagePassword, 15);
        sViewsWithIds.put(R.id.btnPassword, 16);
        sViewsWithIds.put(R.id.layoutPasswordConfirm, 17);
        sViewsWithIds.put(R.id.textMessagePasswordConfirm, 18);
        sViewsWithIds.put(R.id.btnPasswordConfirm, 19);
        sViewsWithIds.put(R.id.layoutNickname, 20);
        sViewsWithIds.put(R.id.textMessageNickname, 21);
        sViewsWithIds.put(R.id.layoutNational, 22);
        sViewsWithIds.put(R.id.textMessageNational, 23);
        sViewsWithIds.put(R.id.editNational, 24);
        sViewsWithIds.put(R.id.btnNational, 25);
        sViewsWithIds.put(R.id.layoutCheckAgreeAll, 26);
        sViewsWithIds.put(R.id.checkAgreeAll, 27);
        sViewsWithIds.put(R.id.textAgreeAll, 28);
        sViewsWithIds.put(R.id.layoutAgree, 29);
        sViewsWithIds.put(R.id.layoutCheckAgree00, 30);
        sViewsWithIds.put(R.id.checkAgree00, 31);
        sViewsWithIds.put(R.id.textAgree00, 32);
        sViewsWithIds.put(R.id.layoutCheckAgree01, 33);
        sViewsWithIds.put(R.id.checkAgree01, 34);
        sViewsWithIds.put(R.id.textAgree01, 35);
        sViewsWithIds.put(R.id.imgNextAgree01, 36);
        sViewsWithIds.put(R.id.layoutCheckAgree02, 37);
        sViewsWithIds.put(R.id.checkAgree02, 38);
        sViewsWithIds.put(R.id.textAgree02, 39);
        sViewsWithIds.put(R.id.imgNextAgree02, 40);
        sViewsWithIds.put(R.id.layoutCheckAgree03, 41);
        sViewsWithIds.put(R.id.checkAgree03, 42);
        sViewsWithIds.put(R.id.textAgree03, 43);
        sViewsWithIds.put(R.id.imgNextAgree03, 44);
        sViewsWithIds.put(R.id.btnJoin, 45);
        sViewsWithIds.put(R.id.layoutJoin, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Containers from slots 2, 4, 6, 8 and 9. They are held so their tags can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mContainer2;
    @NonNull
    private final android.widget.RelativeLayout mContainer4;
    @NonNull
    private final android.widget.RelativeLayout mContainer6;
    @NonNull
    private final android.widget.RelativeLayout mContainer8;
    @NonNull
    private final android.widget.RelativeLayout mContainer9;
    // Inverse Binding Event Handlers
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.email
            //         is member.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);
            // localize variables for thread safety
            // member != null
            boolean memberJavaLangObjectNull = false;
            // member
            music.nd.models.Member member = mMember;

            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the email listener: editNickname text goes to setNickname, and only when a
     * Member is bound.
     */
    private InverseBindingListener editNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.nickname
            //         is member.setNickname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNickname);
            // localize variables for thread safety
            // member != null
            boolean memberJavaLangObjectNull = false;
            // member
            music.nd.models.Member member = mMember;

            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setNickname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: editPassword text goes to setPassword, and nothing is written while mMember is
     * null.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.password
            //         is member.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // member != null
            boolean memberJavaLangObjectNull = false;
            // member
            music.nd.models.Member member = mMember;

            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The confirm field writes to the Member's repassword property, which is also the value
     * executeBindings shows in this field.
     */
    private InverseBindingListener editPasswordConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.repassword
            //         is member.setRepassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPasswordConfirm);
            // localize variables for thread safety
            // member
            music.nd.models.Member member = mMember;
            // member != null
            boolean memberJavaLangObjectNull = false;

            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setRepassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentJoin01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 47-slot array using the include and id
        // tables above. The private constructor then casts those slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentJoin01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of local fields that can be observed: id 0 is the Member
        // and id 1 is the app bar binding, matching the cases in onFieldChange. Edit texts bound
        // to Member come from slots 1, 3, 5 and 7; editNational comes from slot 24 via the id
        // table.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.CheckBox) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (music.nd.databinding.PartAppbarBackbuttonBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on views that are written by this binding once they have been captured.
        this.editEmail.setTag(null);
        this.editNickname.setTag(null);
        this.editPassword.setTag(null);
        this.editPasswordConfirm.setTag(null);
        // Links the included app bar binding to this one as its container.
        setContainedBinding(this.layoutAppbar);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainer2 = (android.widget.RelativeLayout) bindings[2];
        this.mContainer2.setTag(null);
        this.mContainer4 = (android.widget.RelativeLayout) bindings[4];
        this.mContainer4.setTag(null);
        this.mContainer6 = (android.widget.RelativeLayout) bindings[6];
        this.mContainer6.setTag(null);
        this.mContainer8 = (android.widget.RelativeLayout) bindings[8];
        this.mContainer8.setTag(null);
        this.mContainer9 = (android.widget.RelativeLayout) bindings[9];
        this.mContainer9.setTag(null);
        // Records this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // Schedules the first pass, which sets the texts and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((music.nd.models.Member) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable music.nd.models.Member Member) {
        updateRegistration(0, Member);
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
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
                return onChangeMember((music.nd.models.Member) object, fieldId);
            case 1 :
                return onChangeLayoutAppbar((music.nd.databinding.PartAppbarBackbuttonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all. A Member that notifies one specific property id returns false and
     * leaves the flags unchanged, so the texts are not refreshed for it.
     */
    private boolean onChangeMember(music.nd.models.Member Member, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests. The app bar is refreshed by
     * executeBindingsOn on every pass.
     */
    private boolean onChangeLayoutAppbar(music.nd.databinding.PartAppbarBackbuttonBinding LayoutAppbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the Member is null, so the edit texts then receive null.
        java.lang.String memberRepassword = null;
        java.lang.String memberNickname = null;
        java.lang.String memberPassword = null;
        java.lang.String memberEmail = null;
        music.nd.models.Member member = mMember;

        if ((dirtyFlags & 0x5L) != 0) {
                if (member != null) {
                    // read member.repassword
                    memberRepassword = member.getRepassword();
                    // read member.nickname
                    memberNickname = member.getNickname();
                    // read member.password
                    memberPassword = member.getPassword();
                    // read member.email
                    memberEmail = member.getEmail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, memberEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNickname, memberNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, memberPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordConfirm, memberRepassword);
        }
        // Installs a text watcher on each of the four edit texts with only the after-change
        // listener defined in this class. Typing reaches the Member only through these watchers.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordConfirmandroidTextAttrChanged);
        }
        // Runs any pending bindings of the included app bar as part of every pass.
        executeBindingsOn(layoutAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): layoutAppbar
        flag 2 (0x4L): null
    flag mapping end*/
}
