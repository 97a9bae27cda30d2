/*
 * Holds the third reset-password screen's views as final public fields and supplies the static
 * factories that create the binding. Each short inflate overload fills in DataBindingUtil's
 * default component and delegates. The deprecated overloads call inflateInternal with
 * R.layout.fragment_reset_password03. bind follows the same pattern for a view that is already
 * inflated. A concrete subclass resolves the views and passes them to the protected constructor,
 * which stores each one unchanged.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the third reset-password screen, where the new password is entered twice.
 * layoutAppbar is the binding of the included back-button app bar, not a View.
 */
public abstract class FragmentResetPassword03Binding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editPasswordConfirm;
    @NonNull
    public final music.nd.databinding.PartAppbarBackbuttonBinding layoutAppbar;
    @NonNull
    public final android.widget.RelativeLayout layoutPassword;
    @NonNull
    public final android.widget.RelativeLayout layoutPasswordConfirm;
    @NonNull
    public final android.widget.TextView textMessagePassword;
    @NonNull
    public final android.widget.TextView textMessagePasswordConfirm;
    @NonNull
    public final android.widget.TextView textTitle;

    protected FragmentResetPassword03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnConfirm
        , androidx.appcompat.widget.AppCompatEditText editPassword
        , androidx.appcompat.widget.AppCompatEditText editPasswordConfirm
        , music.nd.databinding.PartAppbarBackbuttonBinding layoutAppbar
        , android.widget.RelativeLayout layoutPassword
        , android.widget.RelativeLayout layoutPasswordConfirm
        , android.widget.TextView textMessagePassword
        , android.widget.TextView textMessagePasswordConfirm
        , android.widget.TextView textTitle
    ) {
        // Passes ViewDataBinding the number of observed local fields; the subclass in this package
        // passes 1, for the app bar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editPassword = editPassword;
        this.editPasswordConfirm = editPasswordConfirm;
        this.layoutAppbar = layoutAppbar;
        this.layoutPassword = layoutPassword;
        this.layoutPasswordConfirm = layoutPasswordConfirm;
        this.textMessagePassword = textMessagePassword;
        this.textMessagePasswordConfirm = textMessagePasswordConfirm;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentResetPassword03Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResetPassword03Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentResetPassword03Binding>inflateInternal(inflater, music.nd.R.layout.fragment_reset_password03, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentResetPassword03Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResetPassword03Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is created detached and without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentResetPassword03Binding>inflateInternal(inflater, music.nd.R.layout.fragment_reset_password03, null, false, component);
    }

    public static FragmentResetPassword03Binding bind(@NonNull View view) {
        // Uses the default component, like the one-argument inflate.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResetPassword03Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_reset_password03 layout, because the cast
        // assumes the binding found for that layout id is of this type.
        return (FragmentResetPassword03Binding)bind(component, view, music.nd.R.layout.fragment_reset_password03);
    }
}
