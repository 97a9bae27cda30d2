/*
 * Gives typed, non-null access to the views of the menu_drawer layout, and creates the binding
 * either by inflating that layout or by wrapping a view tree that is already inflated. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.menu_drawer. The bind
 * overloads go through ViewDataBinding.bind with the same layout id. Either way the concrete
 * binding is built and hands the views it found to the protected constructor. The fields are
 * final, so each one points at the same view for the binding's whole life. The included app bar is
 * reached as a binding of its own, not as a plain view.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class MenuDrawerBinding extends ViewDataBinding {
    /**
     * Binding for the included back-button app bar, so its image and text views are reached
     * through this object's own fields rather than directly.
     */
    @NonNull
    public final PartAppbarBackbuttonBinding layoutAppbar;

    @NonNull
    public final LinearLayoutCompat layoutMemberAlbum;

    @NonNull
    public final LinearLayoutCompat layoutMemberBookmark;

    @NonNull
    public final RelativeLayout layoutMenuAppinfo;

    @NonNull
    public final RelativeLayout layoutMenuCompany;

    @NonNull
    public final RelativeLayout layoutMenuDevice;

    @NonNull
    public final RelativeLayout layoutMenuFaq;

    @NonNull
    public final LinearLayoutCompat layoutMenuInquiry;

    @NonNull
    public final RelativeLayout layoutMenuNotice;

    @NonNull
    public final RelativeLayout layoutMenuSetting;

    /**
     * In MenuDrawerBindingImpl this comes from slot 0 of the mapped array, which is the root of
     * the layout.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textNumAlbum;

    @NonNull
    public final TextView textNumBookmark;

    /**
     * The parent constructor receives _localFieldCount, the number of observed fields the subclass
     * tracks. Each view argument is then stored unchanged in the field of the same name.
     */
    protected MenuDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PartAppbarBackbuttonBinding layoutAppbar, LinearLayoutCompat layoutMemberAlbum,
        LinearLayoutCompat layoutMemberBookmark, RelativeLayout layoutMenuAppinfo,
        RelativeLayout layoutMenuCompany, RelativeLayout layoutMenuDevice,
        RelativeLayout layoutMenuFaq, LinearLayoutCompat layoutMenuInquiry,
        RelativeLayout layoutMenuNotice, RelativeLayout layoutMenuSetting, ScrollView scrollView,
        TextView textName, TextView textNumAlbum, TextView textNumBookmark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAppbar = layoutAppbar;
        this.layoutMemberAlbum = layoutMemberAlbum;
        this.layoutMemberBookmark = layoutMemberBookmark;
        this.layoutMenuAppinfo = layoutMenuAppinfo;
        this.layoutMenuCompany = layoutMenuCompany;
        this.layoutMenuDevice = layoutMenuDevice;
        this.layoutMenuFaq = layoutMenuFaq;
        this.layoutMenuInquiry = layoutMenuInquiry;
        this.layoutMenuNotice = layoutMenuNotice;
        this.layoutMenuSetting = layoutMenuSetting;
        this.scrollView = scrollView;
        this.textName = textName;
        this.textNumAlbum = textNumAlbum;
        this.textNumBookmark = textNumBookmark;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true, the
     * inflated tree is added to root.
     */
    @NonNull
    public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MenuDrawerBinding>inflateInternal(inflater, R.layout.menu_drawer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the returned root view has not been added
     * to any ViewGroup yet.
     */
    @NonNull
    public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MenuDrawerBinding>inflateInternal(inflater, R.layout.menu_drawer, null, false, component);
    }

    /**
     * For a view that already holds the menu_drawer layout. It delegates with the default
     * component, and the layout id is what selects this binding type.
     */
    @NonNull
    public static MenuDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MenuDrawerBinding bind(@NonNull View view, @Nullable Object component) {
        return (MenuDrawerBinding)bind(component, view, R.layout.menu_drawer);
    }
}
