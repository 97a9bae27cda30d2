/*
 * Keeps one lazily created CastPlayer tied to the shared CastContext. getInstance(Context) builds
 * both on first use, and releaseCastPlayer() drops the instance so the next getInstance call
 * builds a fresh pair.
 */
package music.nd.common;

import android.content.Context;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.framework.CastContext;

public class CastPlayerHelper {
    // Cast player that handles playback on the receiver.
    private static CastPlayerHelper sInstance;
    private CastContext castContext;
    private CastPlayer castPlayer;



    public static synchronized CastPlayerHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CastPlayerHelper(context);
        }
        return sInstance;
    }
    private CastPlayerHelper(Context context) {
        castContext = CastContext.getSharedInstance(context);
        castPlayer = new CastPlayer(castContext);
    }
    public CastPlayer getCastPlayer(){
        return castPlayer;
    }
    public CastContext getCastContext(){
        return castContext;
    }
    public void releaseCastPlayer(){
        // The instance is cleared before release, so a later getInstance never returns the
        // released player.
        sInstance = null;
        castPlayer.release();
    }

}
