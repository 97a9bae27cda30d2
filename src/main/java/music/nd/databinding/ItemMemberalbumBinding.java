/*
 * Holds typed references to the views of the item_memberalbum layout: an album image, the outer
 * and info containers, and four text views. It also offers static factories that either inflate
 * that layout or wrap an existing view. Each public factory fills in the default binding component
 * and forwards to an overload that takes an explicit component. That overload calls the
 * ViewDataBinding helpers with R.layout.item_memberalbum. A concrete subclass supplies the views
 * through the protected constructor, and callers then read the final fields directly.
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

public abstract class ItemMemberalbumBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imgAlbum;
    @NonNull
    public final ConstraintLayout layoutAlbum;
    @NonNull
    public final LinearLayoutCompat layoutAlbumInfo;
    @NonNull
    public final TextView textAlbumTitle;
    @NonNull
    public final TextView textArtist;
    @NonNull
    public final TextView textIssueNumber;
    @NonNull
    public final TextView textRegisterDate;

    /**
     * Subclasses pass in the views they found in the inflated hierarchy. Each is stored once in a
     * final field, so the references stay fixed for the life of the binding. _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected ItemMemberalbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView imgAlbum, ConstraintLayout layoutAlbum,
            LinearLayoutCompat layoutAlbumInfo, TextView textAlbumTitle, TextView textArtist,
            TextView textIssueNumber, TextView textRegisterDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAlbum = imgAlbum;
        this.layoutAlbum = layoutAlbum;
        this.layoutAlbumInfo = layoutAlbumInfo;
        this.textAlbumTitle = textAlbumTitle;
        this.textArtist = textArtist;
        this.textIssueNumber = textIssueNumber;
        this.textRegisterDate = textRegisterDate;
    }

    @NonNull
    public static ItemMemberalbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view tree always comes from item_memberalbum. root only supplies layout parameters
        // and, when attachToRoot is true, also becomes the new view's parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberalbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMemberalbumBinding>inflateInternal(inflater, R.layout.item_memberalbum, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMemberalbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the overload below inflates with a null root and attachToRoot false.
        // The returned root view is therefore detached, and the layout_ attributes on its top
        // element take effect only once it is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMemberalbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemMemberalbumBinding>inflateInternal(inflater, R.layout.item_memberalbum, null, false, component);
    }

    public static ItemMemberalbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMemberalbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Inflates nothing: it wraps a view that must already hold the item_memberalbum hierarchy.
        // The cast assumes the binding produced for that layout id is this type.
        return (ItemMemberalbumBinding)bind(component, view, R.layout.item_memberalbum);
    }
}
