package music.nd.host;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.SessionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the Cast framework's host side (Google Play services' cast module and the TV), which these machines
 * lack: the shared CastContext exists, a cast device is found only when the host's TV (CastTv) is on, and its
 * SessionManager (ShadowSessionManager) keeps the app's session listeners.
 */
@Implements(CastContext.class)
public class ShadowCastContext {
    private static CastContext instance;
    private static SessionManager sessionManager;

    @Implementation
    protected static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = Unsafe.allocate(CastContext.class);
            sessionManager = Unsafe.allocate(SessionManager.class);
        }
        return instance;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessionManager;
    }

    @Implementation
    protected int getCastState() {
        return CastTv.session != null ? CastState.CONNECTED : CastTv.name != null ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
    }

    /** The options the app's OptionsProvider (named in the manifest) gives; the cast button reads them. */
    @Implementation
    protected com.google.android.gms.cast.framework.CastOptions getCastOptions() {
        return new music.nd.common.CastOptionsProvider().getCastOptions(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** The routes the cast button looks for: cast devices running the options' receiver. */
    @Implementation
    protected androidx.mediarouter.media.MediaRouteSelector getMergedSelector() {
        return new androidx.mediarouter.media.MediaRouteSelector.Builder().addControlCategory(
                com.google.android.gms.cast.CastMediaControlIntent.categoryForCast(getCastOptions().getReceiverApplicationId())).build();
    }

    /** Each test is a new process: a new cast context. */
    @Resetter
    public static synchronized void reset() {
        instance = null;
        sessionManager = null;
    }
}
