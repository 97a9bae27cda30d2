/*
 * Bound service that hands its instance to clients through MyBinder. It supplies the title, text,
 * large icon and tap action that a PlayerNotificationManager shows for the current media item.
 * Title and text come from the current item's metadata, falling back to the playlist metadata and
 * then to an empty string. Album art is taken by item index from AppDataManager's cached
 * thumbnails, with a Glide load of the matching cover URL when the cached entry is null.
 */
package music.nd.common;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.Objects;

import music.nd.activity.MainActivity;

public class MusicService extends Service {

    private final IBinder mBinder = new MyBinder();
    /**
     * Only cancelNotificationView writes this field in this class, setting it to false.
     */
    boolean isForegroundService = false;
    /**
     * Local binder: a client that binds in the same process casts the IBinder from onBind to
     * MyBinder and calls getService() to reach this instance directly.
     */
    public class MyBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service after killing it. Returning
        // START_NOT_STICKY then tells the system not to restart it again, while real start
        // requests get the default result.
        if(intent==null){
            return Service.START_NOT_STICKY;
        }else{
            return super.onStartCommand(intent, flags, startId);
        }
    }
    public void cancelNotificationView() {
        // stopForeground(true) takes the service out of the foreground state and removes its
        // notification.
        stopForeground(true);
        isForegroundService = false;
    }
    public PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter()
    {
        @Override
        public String getCurrentContentTitle(Player player) {
            // Fallback order for the title: item metadata title, then playlist metadata title,
            // then "" when both are null or no item is loaded.
            if(player.getCurrentMediaItem()==null){
                return "";
            }else{
                if (player.getCurrentMediaItem().mediaMetadata.title == null) {
                    return player.getPlaylistMetadata().title == null ? "" : Objects.requireNonNull(player.getPlaylistMetadata().title).toString();
                }else{
                    return Objects.requireNonNull(player.getCurrentMediaItem().mediaMetadata.title).toString();
                }
            }
        }
        @Nullable
        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            Intent intent = new Intent(MusicService.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE is used from Android 12 (API 31), which requires each PendingIntent
            // to declare its mutability; older versions use FLAG_UPDATE_CURRENT. Request code 0
            // with the same intent means every call refers to one PendingIntent.
            PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)? PendingIntent.getActivity(MusicService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(MusicService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            return pendingIntent;
        }

        @Nullable
        @Override
        public String getCurrentContentText(Player player) {
            if(player.getCurrentMediaItem()==null){
                return "";
            }else{
                // Same fallback order as the title, using the artist field.
                if (player.getCurrentMediaItem().mediaMetadata.artist == null) {
                    return player.getPlaylistMetadata().artist == null ? "" : Objects.requireNonNull(player.getPlaylistMetadata().artist).toString();
                }else{
                    return Objects.requireNonNull(player.getCurrentMediaItem().mediaMetadata.artist).toString();
                }
            }
        }

        @Nullable
        @Override
        public String getCurrentSubText(Player player) {
            return "";
        }


        @Nullable
        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            // Returns no icon when thumbnails are absent or the list is too short for the current
            // index; with 3 cached thumbnails, index 3 gives null.
            if(AppDataManager.getInstance().getListAlbumThumb()==null || AppDataManager.getInstance().getListAlbumThumb().size()<=player.getCurrentMediaItemIndex()){
                return null;
            }
            int currentIndex = player.getCurrentMediaItemIndex();
            Bitmap bitmap = AppDataManager.getInstance().getListAlbumThumb().get(currentIndex);
            if(bitmap!=null){
                return bitmap;
            }else{
                // Returning null now and calling callback.onBitmap later lets the notification
                // appear at once and receive its art when Glide finishes. This relies on
                // getListMediaCover having an entry at the same index.
                loadBitmap(AppDataManager.getInstance().getListMediaCover().get(currentIndex), callback);
                return null;
            }
        }

                private void loadBitmap(String url, PlayerNotificationManager.BitmapCallback callback) {
                    Glide.with(MusicService.this)
                            .asBitmap()
                            .load(url)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    callback.onBitmap(resource);
                                }
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                            });
                }

    };

}
