// Stand-in for ExoPlayer's cast extension (not served here): a Player whose playback runs on the cast device through
// the current cast session's RemoteMediaClient; the media itself is loaded by the app's own code.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Shows one placeholder media item named cast, with its duration taken from the stream, while
 * ExoPlayer's CastPlayer builds its timeline from the receiver's media queue.
 */
public final class CastPlayer extends SimpleBasePlayer {
    private final CastContext castContext;
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override public void onSessionStarted(CastSession session, String sessionId) { available(true); }
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { available(true); }
        @Override public void onSessionEnded(CastSession session, int error) { available(false); }
        @Override public void onSessionStarting(CastSession session) { }
        @Override public void onSessionStartFailed(CastSession session, int error) { }
        @Override public void onSessionEnding(CastSession session) { }
        @Override public void onSessionResuming(CastSession session, String sessionId) { }
        @Override public void onSessionResumeFailed(CastSession session, int error) { }
        @Override public void onSessionSuspended(CastSession session, int reason) { }
    };

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    private void available(boolean available) {
        if (!available) playbackState = STATE_IDLE;
        invalidateState();
        if (sessionAvailabilityListener == null) return;
        if (available) sessionAvailabilityListener.onCastSessionAvailable();
        else sessionAvailabilityListener.onCastSessionUnavailable();
    }

    private RemoteMediaClient client() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    @Override
    protected State getState() {
        RemoteMediaClient client = client();
        long duration = client == null ? C.TIME_UNSET : client.getStreamDuration();
        if (client != null) positionMs = client.getApproximateStreamPosition();
        return new State.Builder()
                .setAvailableCommands(new Commands.Builder().addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE,
                        COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SET_SPEED_AND_PITCH, COMMAND_GET_CURRENT_MEDIA_ITEM,
                        COMMAND_GET_TIMELINE, COMMAND_RELEASE).build())
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(playbackState)
                .setPlaylist(ImmutableList.of(new MediaItemData.Builder("cast")
                        .setDurationUs(duration > 0 ? duration * 1000 : C.TIME_UNSET).build()))
                // Read live, as the extension reports the receiver's position; kept when the session ends.
                .setContentPositionMs(() -> {
                    RemoteMediaClient c = client();
                    if (c != null) positionMs = c.getApproximateStreamPosition();
                    return positionMs;
                })
                .setPlaybackParameters(playbackParameters)
                .build();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        // Prepare here moves to ready whenever a session exists, and only a session ending changes
        // the state after that; the library's CastPlayer takes its playback state from the
        // receiver's status.
        playbackState = client() == null ? STATE_IDLE : STATE_READY;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        RemoteMediaClient client = client();
        if (client != null) {
            if (playWhenReady) client.play();
            else client.pause();
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        // The media item index is ignored here, while the library's CastPlayer can jump to another
        // item in the queue.
        this.positionMs = positionMs;
        RemoteMediaClient client = client();
        if (client != null) client.seek(new MediaSeekOptions.Builder().setPosition(positionMs).build());
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
        RemoteMediaClient client = client();
        if (client != null) client.setPlaybackRate(playbackParameters.speed);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        return Futures.immediateVoidFuture();
    }
}
