package music.nd.host;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.TransformedResult;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a TV with a cast receiver on the network, which these machines lack (host side, with ShadowCastContext,
 * ShadowSessionManager, ShadowCastDevice, ShadowRemoteMediaClient and HostRunner): it can be switched on (the cast button then
 * finds a device), the user can connect to it (a cast session starts and the app's session listeners hear of it) and
 * disconnect, and it keeps what the app's RemoteMediaClient asked of it: the media loaded, the text track chosen, play
 * and pause, seeks and the playback position, which runs on the host's clock while it plays.
 */
public final class CastTv {
    static String name;
    static CastSession session;
    static RemoteMediaClient client;
    static MediaLoadRequestData loaded;
    static long[] activeTracks = new long[0];
    static boolean playing;
    static long positionMs, sinceMs, durationMs = -1;
    static double rate = 1;

    private CastTv() {
    }

    /** A TV named so is on the network: cast devices are available. */
    public static void switchOn(String friendlyName) {
        name = friendlyName;
    }

    /** The user picks the TV in the cast dialog (which closes): a cast session starts on it. */
    public static void connect() {
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (chooser instanceof androidx.mediarouter.app.MediaRouteChooserDialog && chooser.isShowing()) chooser.dismiss();
        client = Unsafe.allocate(RemoteMediaClient.class);
        // The session as the framework builds it: its device and remote media client (fields of this version, 21.2.0).
        CastSession s = Unsafe.allocate(CastSession.class);
        org.robolectric.util.ReflectionHelpers.setField(s, "zzk", device());
        org.robolectric.util.ReflectionHelpers.setField(s, "zzj", client);
        session = s;
        for (SessionManagerListener<CastSession> l : listeners()) l.onSessionStarting(session);
        for (SessionManagerListener<CastSession> l : listeners()) l.onSessionStarted(session, "host-tv-session");
    }

    /** The user stops casting: the session ends. */
    public static void disconnect() {
        CastSession s = session;
        for (SessionManagerListener<CastSession> l : listeners()) l.onSessionEnding(s);
        session = null;
        for (SessionManagerListener<CastSession> l : listeners()) l.onSessionEnded(s, 0);
        client = null;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<SessionManagerListener<CastSession>> listeners() {
        ShadowSessionManager m = Shadow.extract(CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager());
        ArrayList<SessionManagerListener<CastSession>> out = new ArrayList<>();
        for (SessionManagerListener<?> l : m.listeners) out.add((SessionManagerListener<CastSession>) l);
        return out;
    }

    /** The media the app loaded on the TV, or null. */
    public static MediaInfo media() {
        return loaded == null ? null : loaded.getMediaInfo();
    }

    /** The position the app asked the TV to start at. */
    public static long loadedAtMs() {
        return loaded == null ? -1 : loaded.getCurrentTime();
    }

    public static long[] activeTracks() {
        return activeTracks;
    }

    public static boolean isPlaying() {
        return playing;
    }

    /** Where the TV is in the media; it stops at the end. */
    public static long positionMs() {
        long at = positionMs + (playing ? (long) ((SystemClock.elapsedRealtime() - sinceMs) * rate) : 0);
        return durationMs > 0 ? Math.min(at, durationMs) : at;
    }

    /** The TV reads the length of an MP4 stream from its movie header ("mvhd"); -1 when it cannot. */
    static long durationOf(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            byte[] b = in.readAllBytes();
            for (int i = 4; i + 32 < b.length; i++) {
                if (b[i] != 'm' || b[i + 1] != 'v' || b[i + 2] != 'h' || b[i + 3] != 'd') continue;
                java.nio.ByteBuffer box = java.nio.ByteBuffer.wrap(b, i + 4, b.length - i - 4);
                boolean v1 = box.get() == 1;
                box.position(box.position() + 3 + (v1 ? 16 : 8));
                long timescale = box.getInt() & 0xffffffffL;
                long duration = v1 ? box.getLong() : box.getInt() & 0xffffffffL;
                return timescale > 0 ? duration * 1000 / timescale : -1;
            }
        } catch (java.io.IOException e) {
            return -1;
        }
        return -1;
    }

    static void play(boolean play) {
        positionMs = positionMs();
        sinceMs = SystemClock.elapsedRealtime();
        playing = play;
    }

    static void seek(long ms) {
        positionMs = ms;
        sinceMs = SystemClock.elapsedRealtime();
    }

    static void reset() {
        name = null;
        session = null;
        client = null;
        loaded = null;
        activeTracks = new long[0];
        playing = false;
        positionMs = sinceMs = 0;
        durationMs = -1;
        rate = 1;
    }

    /** The receiver's answer to a request: done, delivered as the framework delivers it. */
    static final class Done extends PendingResult<RemoteMediaClient.MediaChannelResult> {
        private final RemoteMediaClient.MediaChannelResult result = new RemoteMediaClient.MediaChannelResult() {
            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }

            @Override
            public MediaError getMediaError() {
                return null;
            }

            @Override
            public JSONObject getCustomData() {
                return null;
            }
        };

        @Override
        public RemoteMediaClient.MediaChannelResult await() {
            return result;
        }

        @Override
        public RemoteMediaClient.MediaChannelResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        /** Callbacks come on the main thread. */
        @Override
        public void setResultCallback(ResultCallback<? super RemoteMediaClient.MediaChannelResult> callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }

        @Override
        public void setResultCallback(ResultCallback<? super RemoteMediaClient.MediaChannelResult> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }

        /** A transform's onSuccess runs on a worker thread. */
        @Override
        public <S extends com.google.android.gms.common.api.Result> TransformedResult<S> then(
                ResultTransform<? super RemoteMediaClient.MediaChannelResult, ? extends S> transform) {
            new Thread(() -> transform.onSuccess(result), "cast-transform").start();
            return new TransformedResult<S>() {
                @Override
                public <T extends com.google.android.gms.common.api.Result> TransformedResult<T> then(ResultTransform<? super S, ? extends T> next) {
                    throw new UnsupportedOperationException("one transform is enough for the app");
                }

                @Override
                public void andFinally(ResultCallbacks<? super S> callbacks) {
                }
            };
        }
    }

    /** The TV as a cast device. */
    static CastDevice device() {
        return Unsafe.allocate(CastDevice.class);
    }
}
