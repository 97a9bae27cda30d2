/*
 * Gives typed access to three views of the part_appbar_backbutton layout: a back image, a close
 * image and a cancel text. The static inflate and bind factories all pass
 * R.layout.part_appbar_backbutton to ViewDataBinding. MenuDrawerBindingImpl obtains one of these
 * through its table of included layouts and exposes it as layoutAppbar. It calls invalidateAll,
 * hasPendingBindings and setLifecycleOwner on it, and passes it to executeBindingsOn.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class PartAppbarBackbuttonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgBackToolbar;

    @NonNull
    public final AppCompatImageView imgCloseToolbar;

    @NonNull
    public final TextView textCancel;

    /**
     * Passes _localFieldCount to the parent, then keeps each view argument unchanged in its final
     * field.
     */
    protected PartAppbarBackbuttonBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imgBackToolbar,
        AppCompatImageView imgCloseToolbar, TextView textCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBackToolbar = imgBackToolbar;
        this.imgCloseToolbar = imgCloseToolbar;
        this.textCancel = textCancel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated app bar is added
     * to root.
     */
    @NonNull
    public static PartAppbarBackbuttonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartAppbarBackbuttonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PartAppbarBackbuttonBinding>inflateInternal(inflater, R.layout.part_appbar_backbutton, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller decides where the app bar
     * goes.
     */
    @NonNull
    public static PartAppbarBackbuttonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartAppbarBackbuttonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PartAppbarBackbuttonBinding>inflateInternal(inflater, R.layout.part_appbar_backbutton, null, false, component);
    }

    /**
     * For a view that already holds this layout; the binding type is chosen by the layout id.
     */
    @NonNull
    public static PartAppbarBackbuttonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartAppbarBackbuttonBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartAppbarBackbuttonBinding)bind(component, view, R.layout.part_appbar_backbutton);
    }
}
