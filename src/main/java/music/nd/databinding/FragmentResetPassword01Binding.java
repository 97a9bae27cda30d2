/*
 * Holds typed handles to the first password-reset screen's views. One of them, layoutAppbar, is
 * the binding of an included back-button app bar and not a View. Every inflate and bind overload
 * ends in the library's inflateInternal or bind with fragment_reset_password01, and the forms
 * without a component use DataBindingUtil's default. The concrete subclass locates the views and
 * passes them in through the protected constructor.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResetPassword01Binding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editEmail;
    /**
     * A nested binding object with its own views. It is exposed as a field, so callers reach the
     * app bar's views through it.
     */
    @NonNull
    public final music.nd.databinding.PartAppbarBackbuttonBinding layoutAppbar;
    @NonNull
    public final android.widget.RelativeLayout layoutEmail;
    @NonNull
    public final android.widget.TextView textGuide;
    @NonNull
    public final android.widget.TextView textMessageEmail;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Arguments arrive in this fixed order from the subclass. Each one is stored once in a final
     * field after the base class is set up.
     */
    protected FragmentResetPassword01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnSendCode
        , androidx.appcompat.widget.AppCompatEditText editEmail
        , music.nd.databinding.PartAppbarBackbuttonBinding layoutAppbar
        , android.widget.RelativeLayout layoutEmail
        , android.widget.TextView textGuide
        , android.widget.TextView textMessageEmail
        , android.widget.TextView textTitle
    ) {
        // The base class must be initialized before any field is assigned, because the superclass
        // constructor has to run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendCode = btnSendCode;
        this.editEmail = editEmail;
        this.layoutAppbar = layoutAppbar;
        this.layoutEmail = layoutEmail;
        this.textGuide = textGuide;
        this.textMessageEmail = textMessageEmail;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentResetPassword01Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the inflated tree is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPassword01Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentResetPassword01Binding>inflateInternal(inflater, music.nd.R.layout.fragment_reset_password01, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentResetPassword01Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPassword01Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the view is inflated detached.
        return androidx.databinding.ViewDataBinding.<FragmentResetPassword01Binding>inflateInternal(inflater, music.nd.R.layout.fragment_reset_password01, null, false, component);
    }
    public static FragmentResetPassword01Binding bind(@NonNull View view) {
        // The view should be the root of a fragment_reset_password01 tree, because the cast in the
        // next overload depends on it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentResetPassword01Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the concrete class, and the cast narrows the library's general
        // return type.
        return (FragmentResetPassword01Binding)bind(component, view, music.nd.R.layout.fragment_reset_password01);
    }
}
