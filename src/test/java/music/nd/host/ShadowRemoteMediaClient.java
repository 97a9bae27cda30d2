/*
 * Replaces RemoteMediaClient's methods under Robolectric so that each request reads or changes
 * CastTv's static state instead of reaching a receiver. Load, seek, play, pause, stop and rate
 * changes write that state, and the getters read position, duration, playing state and media back
 * from it. Every request returns a CastTv.Done. The resetter clears CastTv so no state carries
 * between tests.
 */
package music.nd.host;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** Stand-in for the remote media client of a session with the host's TV: requests go to CastTv. */
@Implements(RemoteMediaClient.class)
public class ShadowRemoteMediaClient {
    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> load(MediaLoadRequestData request) {
        CastTv.loaded = request;
        // Duration is looked up by the media's content id, not taken from the request.
        CastTv.durationMs = CastTv.durationOf(request.getMediaInfo().getContentId());
        // Null track ids become an empty array, so CastTv.activeTracks is never null after a load.
        CastTv.activeTracks = request.getActiveTrackIds() == null ? new long[0] : request.getActiveTrackIds();
        // A start time below zero starts at 0, for example -500 becomes 0.
        CastTv.seek(Math.max(0, request.getCurrentTime()));
        // Unset autoplay counts as true, so only an explicit false loads paused.
        CastTv.play(request.getAutoplay() == null || request.getAutoplay());
        return new CastTv.Done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        // The array is cloned so later changes by the caller don't alter the TV's tracks.
        CastTv.activeTracks = trackIds.clone();
        return new CastTv.Done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> play() {
        CastTv.play(true);
        return new CastTv.Done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> pause() {
        CastTv.play(false);
        return new CastTv.Done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> stop() {
        CastTv.play(false);
        // Unlike pause, stop also drops the loaded request.
        CastTv.loaded = null;
        return new CastTv.Done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> seek(MediaSeekOptions options) {
        CastTv.seek(options.getPosition());
        return new CastTv.Done();
    }

    @Implementation
    protected PendingResult<RemoteMediaClient.MediaChannelResult> setPlaybackRate(double rate) {
        // The position reached so far is stored and sinceMs restarted before the new rate is set.
        CastTv.positionMs = CastTv.positionMs();
        CastTv.sinceMs = android.os.SystemClock.elapsedRealtime();
        CastTv.rate = rate;
        return new CastTv.Done();
    }

    @Implementation
    protected long getApproximateStreamPosition() {
        return CastTv.positionMs();
    }

    @Implementation
    protected long getStreamDuration() {
        // Reports 0 when no media is on the TV.
        return CastTv.media() == null ? 0 : CastTv.durationMs;
    }

    @Implementation
    protected boolean isPlaying() {
        return CastTv.isPlaying();
    }

    @Implementation
    protected MediaInfo getMediaInfo() {
        return CastTv.media();
    }

    /** Each test starts with the TV off. */
    @Resetter
    public static void reset() {
        CastTv.reset();
    }
}
