/*
 * Exposes the views of the item_memberbookmark layout as public final fields: card image and type
 * icon, bookmark button and its image, the image and info containers, and three text views. Static
 * inflate and bind factories let callers get at them. The one- and three-argument inflate forms
 * and the one-argument bind form add DataBindingUtil's default component and delegate to the
 * overloads that take a component. Those overloads pass R.layout.item_memberbookmark to
 * ViewDataBinding, which creates the concrete subclass. The subclass fills the fields through the
 * protected constructor, so the views are ready as soon as a factory returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class ItemMemberbookmarkBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconCardType;
    @NonNull
    public final AppCompatImageView imgBookmark;
    @NonNull
    public final AppCompatImageView imgCard;
    @NonNull
    public final RelativeLayout layoutBookmarkButton;
    @NonNull
    public final LinearLayoutCompat layoutCardInfo;
    @NonNull
    public final RelativeLayout layoutImage;
    @NonNull
    public final ConstraintLayout layoutMemberBookmark;
    @NonNull
    public final TextView textArtist;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textType;

    /**
     * Parameters run in alphabetical order of field name, not in layout order. A subclass must
     * pass a view of the declared type at each position, because every parameter is assigned
     * straight to the field of the same name.
     */
    protected ItemMemberbookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconCardType, AppCompatImageView imgBookmark,
            AppCompatImageView imgCard, RelativeLayout layoutBookmarkButton,
            LinearLayoutCompat layoutCardInfo, RelativeLayout layoutImage,
            ConstraintLayout layoutMemberBookmark, TextView textArtist, TextView textTitle,
            TextView textType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCardType = iconCardType;
        this.imgBookmark = imgBookmark;
        this.imgCard = imgCard;
        this.layoutBookmarkButton = layoutBookmarkButton;
        this.layoutCardInfo = layoutCardInfo;
        this.layoutImage = layoutImage;
        this.layoutMemberBookmark = layoutMemberBookmark;
        this.textArtist = textArtist;
        this.textTitle = textTitle;
        this.textType = textType;
    }

    @NonNull
    public static ItemMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new hierarchy is added to root, and the binding's root
        // view is then the inflated item_memberbookmark top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding whose fields are already filled. The layout id fixes which view tree
        // is built, so this method cannot be pointed at another layout.
        return ViewDataBinding.<ItemMemberbookmarkBinding>inflateInternal(inflater, R.layout.item_memberbookmark, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Handy when the caller will add the view itself, for example a list adapter. The overload
        // below uses a null root and attachToRoot false, so nothing is attached and the layout_
        // attributes wait for a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMemberbookmarkBinding>inflateInternal(inflater, R.layout.item_memberbookmark, null, false, component);
    }

    public static ItemMemberbookmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberbookmarkBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from item_memberbookmark. The cast to this type relies
        // on that layout id producing an ItemMemberbookmarkBinding.
        return (ItemMemberbookmarkBinding)bind(component, view, R.layout.item_memberbookmark);
    }
}
