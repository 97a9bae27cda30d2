package music.nd.host;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's audio output, for the host: Robolectric's AudioTrack takes every byte written and reports it as
 * played at once, so a player would race through a track. Here the playback head moves as a sound card plays, at
 * the track's sample rate while the track is playing (on the host's clock), never past what was written.
 */
@Implements(AudioTrack.class)
public class ShadowRealTimeAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long playedFrames;
    private long lastMs = -1;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.elapsedRealtime();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && lastMs >= 0) {
            playedFrames += (now - lastMs) * track.getSampleRate() / 1000;
        }
        lastMs = now;
        int written = (int) ReflectionHelpers.getField(this, "numBytesReceived") / frameBytes();
        playedFrames = Math.min(playedFrames, written);
        return (int) playedFrames;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
    }

    private int frameBytes() {
        int sample;
        switch (track.getAudioFormat()) {
            case AudioFormat.ENCODING_PCM_8BIT:
                sample = 1;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_PCM_32BIT:
                sample = 4;
                break;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                sample = 3;
                break;
            default:
                sample = 2;
        }
        return Math.max(1, track.getChannelCount()) * sample;
    }
}
