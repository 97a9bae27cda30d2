/*
 * Declares typed, read-only handles to the serial-number registration screen's views, along with
 * the factory methods that produce an instance. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with the fragment_register_serial layout. Those calls build
 * the concrete subclass, which hands the located views to the protected constructor. Overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegisterSerialBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnRegisterAlbum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editSerialNumber;
    @NonNull
    public final android.widget.RelativeLayout layoutSerialNumber;
    @NonNull
    public final android.widget.TextView textGuide;
    @NonNull
    public final android.widget.TextView textMessageSerialNumber;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Called by the subclass once the views have been located. _localFieldCount tells the base
     * class how many observed slots to reserve. The fields are final, so each view handle is fixed
     * for the life of the binding.
     */
    protected FragmentRegisterSerialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnRegisterAlbum
        , androidx.appcompat.widget.AppCompatEditText editSerialNumber
        , android.widget.RelativeLayout layoutSerialNumber
        , android.widget.TextView textGuide
        , android.widget.TextView textMessageSerialNumber
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegisterAlbum = btnRegisterAlbum;
        this.editSerialNumber = editSerialNumber;
        this.layoutSerialNumber = layoutSerialNumber;
        this.textGuide = textGuide;
        this.textMessageSerialNumber = textMessageSerialNumber;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters to the inflated tree. The tree is added to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here is what selects this binding's concrete class.
        return androidx.databinding.ViewDataBinding.<FragmentRegisterSerialBinding>inflateInternal(inflater, music.nd.R.layout.fragment_register_serial, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Behaves like the three-argument form with a null parent and no attaching, so the
        // inflated root gets no layout parameters from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, whatever component is given.
        return androidx.databinding.ViewDataBinding.<FragmentRegisterSerialBinding>inflateInternal(inflater, music.nd.R.layout.fragment_register_serial, null, false, component);
    }
    /**
     * Expects the root of a view inflated from fragment_register_serial, because the cast in the
     * next overload depends on it.
     */
    public static FragmentRegisterSerialBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterSerialBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a general binding type for this layout id, and the cast narrows it
        // to this class.
        return (FragmentRegisterSerialBinding)bind(component, view, music.nd.R.layout.fragment_register_serial);
    }
}
