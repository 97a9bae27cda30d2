/*
 * Gives typed, non-null access to the 21 views of the video_controller_full layout and builds the
 * binding by inflating or by binding. The views are arranged as play and pause buttons, track and
 * five-step skip buttons, position and duration texts, a seek bar, language and speed rows, and
 * cast, PC-view and normal-screen buttons. Every factory passes R.layout.video_controller_full to
 * ViewDataBinding, which creates VideoControllerFullBindingImpl and passes the mapped views to the
 * protected constructor. The fields are final and are never reassigned after construction.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import music.nd.R;

public abstract class VideoControllerFullBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnCast;

    @NonNull
    public final AppCompatImageButton btnNormalscreen;

    @NonNull
    public final AppCompatImageButton btnPcView;

    /**
     * Filled from the view with id exo_duration, so the field name differs from the id only in its
     * camel-case form.
     */
    @NonNull
    public final TextView exoDuration;

    /**
     * Filled from id exo_pause, while exoPlay below comes from id exo_play. The two are separate
     * buttons held side by side.
     */
    @NonNull
    public final AppCompatImageButton exoPause;

    @NonNull
    public final AppCompatImageButton exoPlay;

    /**
     * Filled from the view with id exo_position.
     */
    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final AppCompatImageButton imgArrowDown;

    @NonNull
    public final AppCompatImageButton imgNext5;

    @NonNull
    public final AppCompatImageButton imgNextTrack;

    @NonNull
    public final AppCompatImageButton imgPrev5;

    @NonNull
    public final AppCompatImageButton imgPrevTrack;

    @NonNull
    public final RelativeLayout layoutFunction;

    @NonNull
    public final LinearLayoutCompat layoutLanguage;

    @NonNull
    public final LinearLayoutCompat layoutSpeed;

    /**
     * Route picker button from the androidx.mediarouter library, held next to the separate btnCast
     * image button.
     */
    @NonNull
    public final MediaRouteButton mediaRouteButton;

    /**
     * Although the name says progress bar, the field is a SeekBar, so the user can drag it as well
     * as read it.
     */
    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final TextView textArtist;

    @NonNull
    public final TextView textLanguage;

    @NonNull
    public final TextView textSpeed;

    @NonNull
    public final TextView textTitle;

    /**
     * The view parameters come in name order, and each one is stored unchanged in its field.
     * _localFieldCount goes to the parent; VideoControllerFullBindingImpl passes 0 for it.
     */
    protected VideoControllerFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton btnCast, AppCompatImageButton btnNormalscreen,
        AppCompatImageButton btnPcView, TextView exoDuration, AppCompatImageButton exoPause,
        AppCompatImageButton exoPlay, TextView exoPosition, AppCompatImageButton imgArrowDown,
        AppCompatImageButton imgNext5, AppCompatImageButton imgNextTrack,
        AppCompatImageButton imgPrev5, AppCompatImageButton imgPrevTrack,
        RelativeLayout layoutFunction, LinearLayoutCompat layoutLanguage,
        LinearLayoutCompat layoutSpeed, MediaRouteButton mediaRouteButton, SeekBar progressBar,
        TextView textArtist, TextView textLanguage, TextView textSpeed, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCast = btnCast;
        this.btnNormalscreen = btnNormalscreen;
        this.btnPcView = btnPcView;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.imgArrowDown = imgArrowDown;
        this.imgNext5 = imgNext5;
        this.imgNextTrack = imgNextTrack;
        this.imgPrev5 = imgPrev5;
        this.imgPrevTrack = imgPrevTrack;
        this.layoutFunction = layoutFunction;
        this.layoutLanguage = layoutLanguage;
        this.layoutSpeed = layoutSpeed;
        this.mediaRouteButton = mediaRouteButton;
        this.progressBar = progressBar;
        this.textArtist = textArtist;
        this.textLanguage = textLanguage;
        this.textSpeed = textSpeed;
        this.textTitle = textTitle;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the controller tree is added
     * to root.
     */
    @NonNull
    public static VideoControllerFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoControllerFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoControllerFullBinding>inflateInternal(inflater, R.layout.video_controller_full, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the returned root
     * wherever it is needed.
     */
    @NonNull
    public static VideoControllerFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoControllerFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<VideoControllerFullBinding>inflateInternal(inflater, R.layout.video_controller_full, null, false, component);
    }

    /**
     * For a view that already holds video_controller_full; it delegates with the default
     * component.
     */
    @NonNull
    public static VideoControllerFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoControllerFullBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is to the abstract type, because the layout id decides which concrete binding
        // is returned.
        return (VideoControllerFullBinding)bind(component, view, R.layout.video_controller_full);
    }
}
