/*
 * ExoPlayer DownloadService that runs downloads through the application's shared DownloadManager,
 * taken from AppController. Each time the service asks for the manager, the default requirements
 * and a limit of three parallel downloads are applied. It registers no Scheduler and creates a
 * low-importance notification channel the first time one is needed.
 */
package music.nd.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

import music.nd.R;

public class MyDownload extends DownloadService {
    private static final String CHANNEL_ID = "cache_notification";

    public MyDownload() {
        // FOREGROUND_NOTIFICATION_ID_NONE tells DownloadService not to run with its own foreground
        // notification.
        super(FOREGROUND_NOTIFICATION_ID_NONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // The application context must be an AppController, or the cast throws ClassCastException;
        // a null manager is returned as it is.
        DownloadManager downloadManager = ((AppController) getApplicationContext()).downloadManager;
        if(downloadManager!=null){
            downloadManager.setRequirements(DownloadManager.DEFAULT_REQUIREMENTS);
            downloadManager.setMaxParallelDownloads(3);
        }
        return downloadManager;
    }

    @Override
    protected @Nullable Scheduler getScheduler() {
        // Without a Scheduler, downloads waiting on unmet requirements are not restarted by the
        // system while the service is stopped.
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // The channel is created only when absent, so repeated calls reuse it. The downloads list
        // and the requirement flags do not change the notification's content.
        if (notificationManager.getNotificationChannel(CHANNEL_ID)==null){
            String notificationChannelName = "AudioPlayer";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, notificationChannelName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification;

            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(getResources().getString(R.string.keyword_downloading_eng))
                    .setSmallIcon(R.drawable.icon_download)
                    .build();



        return notification;
    }

}
