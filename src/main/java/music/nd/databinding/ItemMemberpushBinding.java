/*
 * Gives typed access to the views of the item_memberpush layout: a card image with a type icon, a
 * rounded icon, a badge with its text, a title and a body. Static inflate and bind factories
 * return this type. Each short factory adds DataBindingUtil's default component and calls the
 * matching overload that takes a component. That overload hands R.layout.item_memberpush to
 * ViewDataBinding. The concrete subclass then passes the located views to the protected
 * constructor, which stores them in final fields that callers read directly.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public abstract class ItemMemberpushBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconCardType;
    @NonNull
    public final RoundedImageView imgCard;
    @NonNull
    public final RoundedImageView imgIcon;
    @NonNull
    public final RelativeLayout layoutBadge;
    @NonNull
    public final RelativeLayout layoutImage;
    @NonNull
    public final LinearLayoutCompat layoutMemberPush;
    @NonNull
    public final TextView textBadge;
    @NonNull
    public final TextView textBody;
    @NonNull
    public final TextView textTitle;

    /**
     * Arguments follow alphabetical field order, so a subclass must line up each view with the
     * parameter of the same type and name. Swapping textBody and textTitle, for instance, would
     * compile but show the two texts in each other's place.
     */
    protected ItemMemberpushBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconCardType, RoundedImageView imgCard, RoundedImageView imgIcon,
            RelativeLayout layoutBadge, RelativeLayout layoutImage,
            LinearLayoutCompat layoutMemberPush, TextView textBadge, TextView textBody,
            TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCardType = iconCardType;
        this.imgCard = imgCard;
        this.imgIcon = imgIcon;
        this.layoutBadge = layoutBadge;
        this.layoutImage = layoutImage;
        this.layoutMemberPush = layoutMemberPush;
        this.textBadge = textBadge;
        this.textBody = textBody;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemMemberpushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // item_memberpush tree is also added beneath it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberpushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which hierarchy is built and which subclass comes back.
        return ViewDataBinding.<ItemMemberpushBinding>inflateInternal(inflater, R.layout.item_memberpush, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMemberpushBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned row is detached and
        // its top-level layout_ attributes wait until a parent adopts it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberpushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMemberpushBinding>inflateInternal(inflater, R.layout.item_memberpush, null, false, component);
    }

    public static ItemMemberpushBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating one. The view must hold the item_memberpush
        // hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberpushBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only while R.layout.item_memberpush maps to an ItemMemberpushBinding.
        return (ItemMemberpushBinding)bind(component, view, R.layout.item_memberpush);
    }
}
