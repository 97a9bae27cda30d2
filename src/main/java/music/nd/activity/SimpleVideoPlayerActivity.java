/*
 * Plays one video from the URL in the "video_url" extra using ExoPlayer. onCreate builds the
 * player and attaches it to the layout's player view. onStart sets a progressive media source for
 * the parsed URI and starts playback, onStop pauses it, and onDestroy releases the player. onStart
 * relies on onCreate having created the player first.
 */
package music.nd.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import music.nd.R;
import music.nd.databinding.ActivitySimplevideoplayerBinding;
import music.nd.util.CommonUtil;

public class SimpleVideoPlayerActivity extends BaseActivity {

    /**
     * Set only when the launching intent has extras; if it stays null, onStart shows a
     * loading-error toast instead of playing.
     */
    private Uri uri;
    private ExoPlayer exoPlayer;
    private ActivitySimplevideoplayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simplevideoplayer);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            uri = Uri.parse(data.getString("video_url"));
        }
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(SimpleVideoPlayerActivity.this).build();
            binding.playerView.setPlayer(exoPlayer);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        
        // Runs on every start, so coming back after a stop sets the source again and prepares it
        // from the beginning rather than resuming.
        final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(SimpleVideoPlayerActivity.this, Util.getUserAgent(SimpleVideoPlayerActivity.this, "MUSICAPP"));
        if (uri != null) {
            final ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        } else {
            CommonUtil.showToast(SimpleVideoPlayerActivity.this, "Loading Error");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (exoPlayer != null) {
            // Only pauses; the player and its resources are kept until onDestroy releases them.
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(exoPlayer != null){
            exoPlayer.release();
        }
    }
}
