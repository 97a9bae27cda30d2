/*
 * Robolectric routes the Cast SessionManager's calls here. The current cast session is whatever
 * CastTv.session holds at the moment of the call. Added listeners go into one public list,
 * whatever their session class.
 */
package music.nd.host;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Cast framework's session manager (see ShadowCastContext): no session until the user connects to the host's TV (CastTv). */
@Implements(SessionManager.class)
public class ShadowSessionManager {
    public final List<SessionManagerListener<?>> listeners = new ArrayList<>();

    @Implementation
    protected CastSession getCurrentCastSession() {
        return CastTv.session;
    }

    @Implementation
    protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> cls) {
        listeners.add(listener);
    }

    @Implementation
    protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> cls) {
        // Removes the first equal entry, so a listener added twice stays registered once.
        listeners.remove(listener);
    }
}
