/*
 * Gives typed, non-null access to four image buttons of the video_controller_normal layout:
 * arrow-down, cast, fullscreen and PC-view. Every static inflate and bind factory passes
 * R.layout.video_controller_normal to ViewDataBinding. ViewDataBinding builds the concrete
 * binding, which supplies the views through the protected constructor. The fields are final and
 * set only there.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class VideoControllerNormalBinding extends ViewDataBinding {
    /**
     * Belongs to this layout's binding only; the field of the same name in
     * VideoControllerFullBinding refers to a different view.
     */
    @NonNull
    public final AppCompatImageButton imgArrowDown;

    @NonNull
    public final AppCompatImageButton imgCast;

    @NonNull
    public final AppCompatImageButton imgFullscreen;

    @NonNull
    public final AppCompatImageButton imgPcView;

    /**
     * Stores each button unchanged after passing _localFieldCount to the parent constructor.
     */
    protected VideoControllerNormalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageButton imgArrowDown, AppCompatImageButton imgCast,
        AppCompatImageButton imgFullscreen, AppCompatImageButton imgPcView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrowDown = imgArrowDown;
        this.imgCast = imgCast;
        this.imgFullscreen = imgFullscreen;
        this.imgPcView = imgPcView;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the controller is added to
     * root.
     */
    @NonNull
    public static VideoControllerNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoControllerNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoControllerNormalBinding>inflateInternal(inflater, R.layout.video_controller_normal, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching the result.
     */
    @NonNull
    public static VideoControllerNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoControllerNormalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<VideoControllerNormalBinding>inflateInternal(inflater, R.layout.video_controller_normal, null, false, component);
    }

    /**
     * For a view that already holds this layout; it delegates with the default component.
     */
    @NonNull
    public static VideoControllerNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoControllerNormalBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoControllerNormalBinding)bind(component, view, R.layout.video_controller_normal);
    }
}
