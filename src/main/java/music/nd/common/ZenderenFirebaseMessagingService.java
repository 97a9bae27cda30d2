/*
 * Turns each incoming Firebase message into a high-importance notification that opens
 * MainActivity, and records most pushes in the local database. The optional "data" entry is parsed
 * as JSON to fill the intent extras target_page, target_no, target_sub_no and target_push_no, and
 * to build a Push row. Any JSON failure is caught and logged, so a notification is still posted
 * with whatever extras were set before the failure.
 */
package music.nd.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.database.AppDatabase;
import music.nd.models.Push;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenderenFirebaseMessagingService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "JYPxZENDEREN";

    public ZenderenFirebaseMessagingService(){
    }
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Only logs here; the new token is not stored or sent anywhere in this method.
        Log.d(Credentials.LOG_TAG, "onNewToken");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        Intent intent_message;
        Context context = getApplicationContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder;

        // Notification channels exist from Android 8 (API 26), so the channel is created once
        // there, with badges off. Earlier versions use the channel-less builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.zenderen_notification), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        }else{
            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        intent_message = new Intent(this, MainActivity.class);
        intent_message.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        RemoteMessage.Notification notification = message.getNotification();
        // Title and body stay null for data-only messages, which leaves the notification without a
        // title or text.
        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;

        try{
            String data = message.getData().get("data");
            // Throwing here jumps to the catch, so a message without "data" opens MainActivity
            // with no target extras and stores nothing.
            if (data == null) {
                throw new JSONException("No data entry");
            }
            JSONObject obj = new JSONObject(data);
            intent_message.putExtra("target_page", obj.optString("page", ""));

            switch (obj.optString("page", "")){
                // INQUIRY pushes take target_no from master_no, NOTICE from notice_no; all other pages use album_no.
                case "INQUIRY":
                    intent_message.putExtra("target_no", obj.optInt("master_no", 0));
                    break;
                case "NOTICE":
                    intent_message.putExtra("target_no", obj.optInt("notice_no", 0));
                    break;
                default :
                    intent_message.putExtra("target_no", obj.optInt("album_no", 0));

            }
            // Missing fields default to 0. For example,
            // {"page":"NOTICE","notice_no":5,"push_no":9} gives target_no 5, target_sub_no 0 and
            // target_push_no 9.
            intent_message.putExtra("target_sub_no", obj.optInt("card_no", 0));
            intent_message.putExtra("target_push_no", obj.optInt("push_no", 0));

            if(!obj.optString("page", "").equals("INQUIRY")){
                // getInt throws JSONException when push_no is absent, so such a push is shown but
                // not stored. The timestamp uses the device's default time zone.
                db.pushDao().insert(new Push(obj.getInt("push_no"), AppDataManager.getInstance().getMemberEmail(), obj.optString("page", ""), title, body, obj.optInt("album_no", 0), obj.optInt("card_no", 0), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()), "", 0, ""));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 1, so tapping the notification opens the latest push's target.
        PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)? PendingIntent.getActivity(this, 1, intent_message, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT) :PendingIntent.getActivity(this, 1, intent_message, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.icon_notification)
                .setContentIntent(pendingIntent)
        ;

        // The fixed id 1 makes each new push replace the notification currently shown.
        notificationManager.notify(1, builder.build());
    }
}
