/*
 * Binds the login fragment layout to a Member model, with two-way text binding on the email and
 * password fields. Calling setMember, or a whole-object change on the member, sets flag 0;
 * invalidateAll sets flag 1. executeBindings reads the flags once under the lock and pushes the
 * member's email and password into the two edit texts. Only on a full invalidate does it also
 * attach the text watchers. When the user types, those watchers run the inverse listeners, which
 * copy the text back into the current member through its setters.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import music.nd.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts: slots 0 to 4 (root, both edit texts and two
        // RelativeLayouts) are found by binding tag, and slots 5 to 14 by the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.layoutEmail, 6);
        sViewsWithIds.put(R.id.textMessageEmail, 7);
        sViewsWithIds.put(R.id.layoutPassword, 8);
        sViewsWithIds.put(R.id.textMessagePassword, 9);
        sViewsWithIds.put(R.id.btnPassword, 10);
        sViewsWithIds.put(R.id.layoutJoin, 11);
        sViewsWithIds.put(R.id.layoutResetPassword, 12);
        sViewsWithIds.put(R.id.btnLogin, 13);
        sViewsWithIds.put(R.id.progressLogin, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once the watcher is attached. It reads the field text and
        // writes it to mMember, and does nothing while no member is set, so text typed before
        // setMember is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of member.email
            //         is member.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);
            // Reads mMember once into a local so the null check and the setter act on the same
            // object even if setMember runs in between.
            music.nd.models.Member member = mMember;
            // member != null
            boolean memberJavaLangObjectNull;
            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as the email listener, but for the password field and
        // Member.setPassword.
        @Override
        public void onChange() {
            // Inverse of member.password
            //         is member.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            music.nd.models.Member member = mMember;
            // member != null
            boolean memberJavaLangObjectNull;
            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, the two edit texts and two RelativeLayouts found by tag, then
        // ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        // editEmail and editPassword are the superclass fields filled by the super call just
        // above, so they can be used here.
        this.editEmail.setTag(null);
        this.editPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings both sets the texts and attaches both
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because flag 1 alone passes both the 0x3 and the 0x2 tests
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the only variable id accepted, and it is routed to setMember; any other id returns
        // false so the caller knows the value was not applied.
        if (1 == variableId) {
            setMember((music.nd.models.Member) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable music.nd.models.Member Member) {
        // Moves the observer from the previous member to this one on local field 0 before storing
        // it, so later whole-object changes on the new member reach onChangeMember.
        updateRegistration(0, Member);
        this.mMember = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its property 1 changed, then schedules a rebind
        // that will see flag 0.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMember((music.nd.models.Member) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMember(music.nd.models.Member Member, int fieldId) {
        // Only the whole-object notification (field id 0) sets flag 0; a change to a single Member
        // property returns false and does not refresh the text fields.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags together under the lock, so a change during the rebind
            // sets fresh flags rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberEmail = null;
        java.lang.String memberPassword = null;
        music.nd.models.Member member = mMember;
        boolean memberJavaLangObjectNull;

        // 0x3 covers flag 0 (member changed) and flag 1 (full invalidate). With a null member both
        // strings stay null, so both fields are set to null text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read member
                memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {

                memberEmail = member.getEmail();
                memberPassword = member.getPassword();
            }
        }
        // For example, after setMember alone the flags are 0x1: 0x1 & 0x3 is 1, so the texts
        // update, and 0x1 & 0x2 is 0, so the watchers are left as they are. After invalidateAll
        // the flags are 0x2, which passes both tests.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, memberEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, memberPassword);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The watchers are set only on a full invalidate; passing the inverse listener is what
            // makes user edits flow back to the member through the listeners above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
