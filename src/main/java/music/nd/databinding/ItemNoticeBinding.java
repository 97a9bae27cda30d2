/*
 * Exposes the four views of the item_notice layout as final fields: the root ConstraintLayout,
 * title and date text views, and an arrow image. It also provides the usual inflate and bind
 * factories. The short factories add DataBindingUtil's default component and call the overloads
 * that take one. Those overloads ask ViewDataBinding to inflate or bind R.layout.item_notice. The
 * subclass returned fills the fields through the protected constructor.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ItemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgArrow;
    @NonNull
    public final ConstraintLayout layoutNotice;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textTitle;

    /**
     * The views arrive in alphabetical order of field name, and each must match the declared type
     * at its position.
     */
    protected ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imgArrow, ConstraintLayout layoutNotice, TextView textDate,
            TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.layoutNotice = layoutNotice;
        this.textDate = textDate;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the item_notice tree becomes a child of root; otherwise root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null root and attachToRoot false, so the caller must attach the returned view,
        // and its top-level layout_ attributes apply only then.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
    }

    public static ItemNoticeBinding bind(@NonNull View view) {
        // Takes a view already inflated from item_notice instead of building a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on R.layout.item_notice yielding an ItemNoticeBinding for the cast to succeed.
        return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
    }
}
