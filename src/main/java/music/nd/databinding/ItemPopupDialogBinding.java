/*
 * Provides the views of the item_popup_dialog layout, a banner image inside a ConstraintLayout
 * with an info container holding a main and a sub text, as final fields. Static factories return
 * this type. The one- and three-argument inflate forms and the one-argument bind form add
 * DataBindingUtil's default component and forward to overloads that take it explicitly. Those
 * overloads hand R.layout.item_popup_dialog to ViewDataBinding. The subclass created there passes
 * the found views to the protected constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class ItemPopupDialogBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imgBanner;
    @NonNull
    public final ConstraintLayout layoutBanner;
    @NonNull
    public final LinearLayoutCompat layoutInfo;
    @NonNull
    public final TextView textMain;
    @NonNull
    public final TextView textSub;

    /**
     * Each argument is stored in the field of the same name. A subclass must pass the view of the
     * matching type at each position, in alphabetical field order.
     */
    protected ItemPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView imgBanner, ConstraintLayout layoutBanner,
            LinearLayoutCompat layoutInfo, TextView textMain, TextView textSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBanner = imgBanner;
        this.layoutBanner = layoutBanner;
        this.layoutInfo = layoutInfo;
        this.textMain = textMain;
        this.textSub = textSub;
    }

    @NonNull
    public static ItemPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true; then the banner tree
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which view tree is built, so the fields always refer to
        // item_popup_dialog views.
        return ViewDataBinding.<ItemPopupDialogBinding>inflateInternal(inflater, R.layout.item_popup_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot false, so the banner view comes back detached
        // and its top-level layout_ attributes apply only once a parent adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPopupDialogBinding>inflateInternal(inflater, R.layout.item_popup_dialog, null, false, component);
    }

    public static ItemPopupDialogBinding bind(@NonNull View view) {
        // Wraps an already inflated view; the view must come from item_popup_dialog.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the item_popup_dialog layout id producing an ItemPopupDialogBinding.
        return (ItemPopupDialogBinding)bind(component, view, R.layout.item_popup_dialog);
    }
}
