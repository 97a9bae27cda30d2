package music.nd.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Single entry point for analytics events. The FirebaseAnalytics instance is taken from the
 * application context once and shared.
 */
public class FirebaseAnalyticsHelper {
    private static FirebaseAnalyticsHelper instance;
    private final FirebaseAnalytics firebaseAnalytics;

    private FirebaseAnalyticsHelper(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static synchronized FirebaseAnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalyticsHelper(context);
        }
        return instance;
    }

    public void logEvent(String eventName, Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
    }
}
