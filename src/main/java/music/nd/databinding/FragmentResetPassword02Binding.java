/*
 * Holds typed handles to the second password-reset screen's views, which include an auth-code
 * field, a confirm button and a retry-send row. layoutAppbar is the binding of an included
 * back-button app bar and not a View. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with fragment_reset_password02, and the forms without a component use
 * DataBindingUtil's default. The concrete subclass locates each view and passes it to the
 * protected constructor.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResetPassword02Binding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editAuthCode;
    /**
     * A nested binding object with its own views. Callers reach the app bar's views through it.
     */
    @NonNull
    public final music.nd.databinding.PartAppbarBackbuttonBinding layoutAppbar;
    @NonNull
    public final android.widget.RelativeLayout layoutAuthCode;
    /**
     * Declared as a plain LinearLayout, so the view in the layout must be a LinearLayout or one of
     * its subclasses for the subclass's cast to succeed.
     */
    @NonNull
    public final android.widget.LinearLayout layoutRetrySendCode;
    @NonNull
    public final android.widget.TextView textGuide;
    @NonNull
    public final android.widget.TextView textMessageAuthCode;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Arguments come in this fixed order from the subclass. Each is stored once in a final field
     * after the base class is set up.
     */
    protected FragmentResetPassword02Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnConfirm
        , androidx.appcompat.widget.AppCompatEditText editAuthCode
        , music.nd.databinding.PartAppbarBackbuttonBinding layoutAppbar
        , android.widget.RelativeLayout layoutAuthCode
        , android.widget.LinearLayout layoutRetrySendCode
        , android.widget.TextView textGuide
        , android.widget.TextView textMessageAuthCode
        , android.widget.TextView textTitle
    ) {
        // The superclass constructor has to run before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editAuthCode = editAuthCode;
        this.layoutAppbar = layoutAppbar;
        this.layoutAuthCode = layoutAuthCode;
        this.layoutRetrySendCode = layoutRetrySendCode;
        this.textGuide = textGuide;
        this.textMessageAuthCode = textMessageAuthCode;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentResetPassword02Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the inflated tree is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPassword02Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here is what selects this binding's concrete class.
        return androidx.databinding.ViewDataBinding.<FragmentResetPassword02Binding>inflateInternal(inflater, music.nd.R.layout.fragment_reset_password02, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentResetPassword02Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPassword02Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the inflated tree is left detached.
        return androidx.databinding.ViewDataBinding.<FragmentResetPassword02Binding>inflateInternal(inflater, music.nd.R.layout.fragment_reset_password02, null, false, component);
    }
    public static FragmentResetPassword02Binding bind(@NonNull View view) {
        // The view should be the root of a fragment_reset_password02 tree, because the cast in the
        // next overload depends on it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentResetPassword02Binding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general binding for this layout id, and the cast narrows it to
        // this class.
        return (FragmentResetPassword02Binding)bind(component, view, music.nd.R.layout.fragment_reset_password02);
    }
}
