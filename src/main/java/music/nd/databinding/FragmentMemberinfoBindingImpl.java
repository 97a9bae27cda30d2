/*
 * Keeps four text fields on the member-info screen in two-way step with a Member model. setMember
 * registers the model in observable slot 0 and sets flag 0x1, and a whole-object change notice
 * sets the same flag through onFieldChange; both lead to executeBindings, which copies email,
 * nickname, password and repassword into the fields. The first pass after construction runs under
 * flag 0x2 and also attaches text watchers. Their InverseBindingListeners write typed text back
 * through the matching setter of whatever member is current. Every other view is only found by id
 * and handed to the parent.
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

/**
 * Concrete binding for fragment_memberinfo. It keeps editEmail, editPassword, editPasswordConfirm
 * and editNickname in two-way sync with the Member; editNational is not bound to it.
 */
public class FragmentMemberinfoBindingImpl extends FragmentMemberinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 to 4 are the bound fields found by binding tags, and 5 to 27 are
        // views found by id.
        sIncludes = null;
        // Each id maps to a fixed slot, and the private constructor casts that slot to the
        // parent's field type. Changing a number here means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.layoutEmail, 6);
        sViewsWithIds.put(R.id.textMessageEmail, 7);
        sViewsWithIds.put(R.id.layoutPassword, 8);
        sViewsWithIds.put(R.id.textMessagePassword, 9);
        sViewsWithIds.put(R.id.btnPassword, 10);
        sViewsWithIds.put(R.id.layoutPasswordConfirm, 11);
        sViewsWithIds.put(R.id.textMessagePasswordConfirm, 12);
        sViewsWithIds.put(R.id.btnPasswordConfirm, 13);
        sViewsWithIds.put(R.id.layoutNickname, 14);
        sViewsWithIds.put(R.id.textMessageNickname, 15);
        sViewsWithIds.put(R.id.layoutNational, 16);
        sViewsWithIds.put(R.id.textMessageNational, 17);
        sViewsWithIds.put(R.id.editNational, 18);
        sViewsWithIds.put(R.id.btnNational, 19);
        sViewsWithIds.put(R.id.layoutNational2, 20);
        sViewsWithIds.put(R.id.textMessageNational2, 21);
        sViewsWithIds.put(R.id.spinnerNational, 22);
        sViewsWithIds.put(R.id.btnNationalDropdown, 23);
        sViewsWithIds.put(R.id.btnConfirm, 24);
        sViewsWithIds.put(R.id.btnLogout, 25);
        sViewsWithIds.put(R.id.textQuitGuide, 26);
        sViewsWithIds.put(R.id.textQuit, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the email field once its watcher is attached. It reads mMember at
        // call time, so text typed while no member is set is dropped.
        @Override
        public void onChange() {
            // Inverse of member.email
            //         is member.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);
            // member != null
            boolean memberJavaLangObjectNull = false;
            // member
            music.nd.models.Member member = mMember;

            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                // If the model then notifies and a rebind runs, the adapter's setText finds the
                // text unchanged and leaves the view alone. This keeps the view-to-model and
                // model-to-view directions from looping.
                member.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the nickname field, writing through setNickname.
     */
    private InverseBindingListener editNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.nickname
            //         is member.setNickname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNickname);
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
     * Same pattern for the password field, writing through setPassword.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.password
            //         is member.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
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
     * The confirm field writes to repassword, not to password.
     */
    private InverseBindingListener editPasswordConfirmandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of member.repassword
            //         is member.setRepassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPasswordConfirm);
            // member != null
            boolean memberJavaLangObjectNull = false;
            // member
            music.nd.models.Member member = mMember;

            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setRepassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentMemberinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 slots are the root at 0, the four edit texts at 1 to 4, and 23 id entries at 5 to
        // 27. A view with neither a binding tag nor a listed id gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMemberinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: slot 0 is the member.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            );
        // Once mapping is done, the binding tags on the four edit texts and the root are cleared,
        // which frees each view's tag for other use.
        this.editEmail.setTag(null);
        this.editNickname.setTag(null);
        this.editPassword.setTag(null);
        this.editPasswordConfirm.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 pending, so the first pass both fills the texts and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1. No text update is lost, because 0x2 also
                // falls inside the 0x3 mask that executeBindings uses to copy texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setMember, model change or invalidation is waiting for its pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.member is accepted; any other id returns false and changes nothing.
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
        // Starts listening to the new member in slot 0 and stops listening to the previous object,
        // so only the current member's notices reach onFieldChange. With null it only unregisters.
        updateRegistration(0, Member);
        this.mMember = Member;
        synchronized(this) {
            // The OR keeps any pending 0x2, so the watchers still attach if setMember runs before
            // the first pass. Example: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its member property changed; the rebind is
        // requested next.
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, so other ids fall through to false.
                return onChangeMember((music.nd.models.Member) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMember(music.nd.models.Member Member, int fieldId) {
        // Only a whole-object change (BR._all) marks the text stale.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change affects the bindings, so it
            // requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setMember that arrives during the
            // pass sets fresh flags and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberRepassword = null;
        java.lang.String memberNickname = null;
        java.lang.String memberPassword = null;
        java.lang.String memberEmail = null;
        // mMember is read once, so all four values come from the same object even if setMember
        // runs during the pass.
        music.nd.models.Member member = mMember;

        // 0x3 covers a member change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null member all four strings stay null, so the next block writes null
                // into every field, which leaves them empty.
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
        // Example: after setMember alone the flags are 0x1. 0x1 & 0x3 is nonzero, so the texts are
        // written; 0x1 & 0x2 is zero, so the watchers are left alone. After construction the flags
        // are 0x2, which passes both tests.
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass the texts are set before the watchers exist, so filling the fields
            // does not echo back into the member.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, memberEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNickname, memberNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, memberPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPasswordConfirm, memberRepassword);
        }
        // The watchers are attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // setTextWatcher removes a watcher it added earlier to the same view before adding the
            // new one, so a later full invalidation does not stack duplicates.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNicknameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordConfirmandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
