package music.nd.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import music.nd.activity.SplashActivity;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.common.MusicService;
import stubserver.ApiServer;

/**
 * The host's part that Android plays on a device, done under Robolectric: the API stand-in on this machine, the
 * messaging library's default app, starting the activities the app asks for, running the main looper while network
 * answers arrive, and reading what shows on the screen.
 */
public class Host {
    public static final int PORT = 18080;
    private static final String STOP_SERVER = "music.nd.host.stopServer";
    private static ApiServer server;
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private long clockAt;

    /** Starts the API stand-in unless something already listens on its port. */
    public static synchronized void startServer() {
        if (server != null) return;
        try (Socket ignored = new Socket("localhost", PORT)) {
            return;
        } catch (IOException notListening) {
            server = ApiServer.start(PORT);
            // Test classes of another Robolectric sandbox have their own Host class: they stop it through the JVM.
            System.getProperties().put(STOP_SERVER, (Runnable) server::stop);
        }
    }

    /** A fresh server state (seed data) for a test. */
    public static synchronized void restartServer() {
        stopServer();
        startServer();
    }

    /** The server goes away, as when the network is lost. */
    public static synchronized void stopServer() {
        Object stop = System.getProperties().remove(STOP_SERVER);
        if (stop instanceof Runnable) ((Runnable) stop).run();
        server = null;
    }

    /**
     * Each test is a new process on a device: the app's singletons are cleared and set up again for this test's
     * application, as AppController.onCreate does at a process start.
     */
    public static void newProcess() {
        endLastProcess();
        for (Class<?> c : new Class<?>[]{AppDataManager.class, music.nd.common.SharedPrefsHelper.class,
                music.nd.database.AppDatabase.class, music.nd.common.CastPlayerHelper.class,
                music.nd.common.FirebaseAnalyticsHelper.class, music.nd.viewmodels.CommonViewModel.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m)) continue;
                f.setAccessible(true);
                try {
                    f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == int.class ? (Object) 0
                            : f.getType() == long.class ? (Object) 0L : f.getType().isPrimitive() ? f.get(null) : null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        clearFirebase();
        AppDataManager.initialize(RuntimeEnvironment.getApplication());
        ((music.nd.common.AppController) RuntimeEnvironment.getApplication()).db =
                music.nd.database.AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A process that ends takes its network calls with it: the answers of the last test's calls still on the way are
     * awaited and dropped from the main looper, so they don't reach this test's screens.
     */
    private static void endLastProcess() {
        try {
            java.lang.reflect.Field f = music.nd.network.ApiClient.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) f.get(null);
            if (retrofit == null) return;
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
            long end = System.currentTimeMillis() + 5000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20);
            Thread.sleep(100);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ((org.robolectric.shadows.ShadowPausedMessageQueue) Shadows.shadowOf(Looper.getMainLooper().getQueue())).reset();
    }

    public Host() {
        // The display's frames come every 16 ms of the looper's clock, as vsync does, so an animation that repeats
        // forever (the scan guide's pulsing card) moves on with time instead of filling the looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        newProcess();
        startServer();
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build());
        }
        // Android creates a bound service and hands its binder to whoever binds it.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MusicService.class);
        IBinder binder = Robolectric.buildService(MusicService.class, bind).create().get().onBind(bind);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), binder);
        deviceState();
    }

    /** Sends a request to the API stand-in as another client would; returns the answer's body. */
    public static String api(String method, String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url(path)).openConnection();
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A member who logged in on this device earlier: the app's stored login, as its login screen leaves it. */
    public void signedIn(String email, String password) {
        String body = api("POST", "member/login", "email=" + email + "&password=" + password + "&device_id="
                + Credentials.getDeviceId() + "&push_token=");
        String key = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("info").get("private").getAsString();
        AppDataManager.getInstance().saveMemberData(email, key);
        AppDataManager.getInstance().setVerifiedEmail();
        AppDataManager.getInstance().setNoticedPermissionGuideInSplash();
    }

    /** Launches the app from the launcher and waits until it has left the splash screen. */
    public Activity startApp() {
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        until(() -> !(top() instanceof SplashActivity), 8000);
        idle(1500);
        return top();
    }

    /** Presses the back button on the top activity. */
    public void back() {
        // The back key reaches Activity.onBackPressed (the app does not opt in to OnBackInvokedCallback).
        top().onBackPressed();
        idle(300);
    }

    /** Launches an activity as the launcher would, and follows the activities it starts. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle(300);
        return c.get();
    }

    /** The activity on top: the last one started that is not finishing. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return started.get(started.size() - 1).get();
    }

    /** Starts each activity the app has asked for since the last call. */
    @SuppressWarnings("unchecked")
    public void follow() {
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            try {
                if (next.getComponent() == null) {
                    outside.add(next);
                    continue;
                }
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (toRunningSingleTask(cls, next)) continue;
                started.add(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for about ms milliseconds, letting background answers post back. */
    public void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // The looper's clock moves with real time (by the time really gone since it last moved, a second at most),
            // so the app's delayed messages come due and players play at their speed.
            long now = System.currentTimeMillis();
            if (clockAt == 0) clockAt = now;
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, Math.min(1000, now - clockAt))));
            clockAt = now;
            follow();
            drawFrame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper until the activity of this class finishes, then destroys it at once, as the system may. */
    public void destroyOnFinish(Class<? extends Activity> cls) {
        long end = System.currentTimeMillis() + 5000;
        for (ActivityController<? extends Activity> c : started) {
            if (!cls.isInstance(c.get()) || c.get().isDestroyed()) continue;
            while (!c.get().isFinishing() && System.currentTimeMillis() < end) Shadows.shadowOf(Looper.getMainLooper()).idle();
            c.pause().stop().destroy();
        }
    }

    /** Runs the looper until the condition holds, at most ms milliseconds; returns whether it held. */
    public boolean until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) return true;
        }
        return condition.getAsBoolean();
    }

    /** Runs the looper until the top activity is of the given class. */
    public boolean untilTop(Class<? extends Activity> cls, long ms) {
        return until(() -> cls.isInstance(top()), ms);
    }

    /** The visible texts of the top activity and of a dialog over it. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    public String text() {
        return String.join(" | ", texts());
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Class names of the visible fragments of the top activity. */
    public List<String> fragments() {
        List<String> out = new ArrayList<>();
        if (top() instanceof FragmentActivity) fragments(((FragmentActivity) top()).getSupportFragmentManager(), out);
        return out;
    }

    private static void fragments(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            if (!f.getClass().getName().startsWith("androidx.")) out.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager(), out);
        }
    }

    /** Finds a visible view showing exactly this text, in the top activity or a dialog. */
    public View find(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = null;
        if (d != null && d.isShowing()) v = find(d.getWindow().getDecorView(), text);
        return v != null ? v : find(top().getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view showing this text (or its nearest clickable parent). */
    public void tap(String text) {
        View v = find(text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen: " + text());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(200);
    }

    /** Types into the field with this id, as a user does. */
    public void type(int id, String text) {
        TextView field = top().findViewById(id);
        field.requestFocus();
        field.setText(text);
        idle(100);
    }

    /** Taps the view with this id. */
    public void tap(int id) {
        View v = top().findViewById(id);
        if (v == null || !v.isShown()) throw new AssertionError("view " + id + " not shown: " + text());
        v.performClick();
        idle(200);
    }

    /** Prints the screen and writes its picture to target/screens/name.png. */
    public void screen(String name) {
        Activity a = top();
        System.out.println("== " + name + ": " + a.getClass().getSimpleName() + " " + fragments());
        System.out.println("   " + text());
        View root = a.getWindow().getDecorView();
        if (root.getWidth() == 0) return;
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            c.drawARGB(120, 0, 0, 0);
            c.save();
            c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Intents the app sent out of itself (photo picker, camera, market, browser), in order. */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * As on a device: a singleTask activity that is already running gets the intent through onNewIntent, and the
     * activities above it in its task are finished.
     */
    private boolean toRunningSingleTask(Class<? extends Activity> cls, Intent intent) {
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return false;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!cls.isInstance(c.get()) || c.get().isFinishing() || c.get().isDestroyed()) continue;
            for (int j = started.size() - 1; j > i; j--) if (!started.get(j).get().isDestroyed()) started.get(j).get().finish();
            c.newIntent(intent);
            return true;
        }
        return false;
    }

    private Bitmap frame;

    /**
     * The display draws a frame of the top window and of a dialog over it, as a device does while the app runs: views
     * that move on only while drawn (the drawer sliding open or shut, scrollers, MotionLayout) get there.
     */
    private void drawFrame() {
        if (started.isEmpty()) return;
        List<View> windows = new ArrayList<>();
        windows.add(top().getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) windows.add(d.getWindow().getDecorView());
        for (View root : windows) {
            textureSurfaces(root);
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    /** Android creates the content providers the manifest declares when the app's process starts. */
    @SuppressWarnings("unchecked")
    private static void installProviders() {
        try {
            android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (android.content.pm.ProviderInfo p : info.providers) {
                Robolectric.setupContentProvider((Class<android.content.ContentProvider>) Class.forName(p.name), p.authority);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws one frame and runs the looper briefly. */
    public void frame() {
        drawFrame();
        idle(20);
    }

    /** The requests the API stand-in of this test process has answered, as "METHOD path code". */
    public static List<String> apiCalls() {
        return server == null ? List.of() : server.calls;
    }

    // --- album jobs (j10) ---

    /** Runs the looper while the display draws frames: each frame lets views move their scrollers (a drawer slides). */
    public void frames(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            idle(20);
            computeScroll(top().getWindow().getDecorView());
        } while (System.currentTimeMillis() < end);
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    private final java.util.Set<Activity> resultsDelivered = new java.util.HashSet<>();

    /** Hands the result of each finished activity to the activity below it that started it for a result. */
    public void deliverResults() {
        for (int i = 1; i < started.size(); i++) {
            Activity done = started.get(i).get();
            if (!done.isFinishing() || !resultsDelivered.add(done)) continue;
            for (int k = i - 1; k >= 0; k--) {
                Activity caller = started.get(k).get();
                if (caller.isFinishing() || caller.isDestroyed()) continue;
                try {
                    Shadows.shadowOf(caller).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // started with startActivity: no result goes back
                }
                break;
            }
        }
        idle(200);
    }

    /** Types on the keyboard into the field with this id: each key is committed at the cursor, as an input method does. */
    public void typeKeys(int id, String text) {
        TextView field = top().findViewById(id);
        field.requestFocus();
        android.view.inputmethod.InputConnection ic = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        for (char ch : text.toCharArray()) {
            ic.commitText(String.valueOf(ch), 1);
            idle(20);
        }
        idle(100);
    }

    /**
     * What a device has at a process start besides the app's own state: no service of the last process (the
     * download service's static registry is empty), the manifest's content providers, and a validated network.
     */
    private static void deviceState() {
        try {
            java.lang.reflect.Field helpers = com.google.android.exoplayer2.offline.DownloadService.class.getDeclaredField("downloadManagerHelpers");
            helpers.setAccessible(true);
            ((java.util.Map<?, ?>) helpers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        installProviders();
        validatedNetwork();
        mediaVolume();
        videoDecoder();
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private int startId;

    /**
     * Starts the given service for each request the app has sent it since the last call, as Android does: created
     * once (again after it stopped itself), then onStartCommand. Requests for other services stay queued.
     */
    public void serve(Class<? extends android.app.Service> cls) {
        List<Intent> others = new ArrayList<>();
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName())) {
                others.add(next);
                continue;
            }
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(cls.getName());
            if (c != null && Shadows.shadowOf(c.get()).isStoppedBySelf()) {
                c.destroy();
                c = null;
            }
            if (c == null) {
                c = Robolectric.buildService(cls, next).create();
                services.put(cls.getName(), c);
            }
            c.get().onStartCommand(next, 0, ++startId);
        }
        for (Intent other : others) RuntimeEnvironment.getApplication().startService(other);
    }

    /** The device is on a Wi-Fi network that Android has validated (it reaches the internet), as a phone at home is. */
    private static void validatedNetwork() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The camera of the scan screen delivers this NV21 frame: the scanner's own decoder reads it, and a decoded code
     * goes to the scanner view's result handler as its decoder thread sends it. Returns the decoded text, or null.
     */
    public String cameraFrame(byte[] nv21, int width, int height) {
        com.journeyapps.barcodescanner.BarcodeView scanner = find(top().getWindow().getDecorView(), com.journeyapps.barcodescanner.BarcodeView.class);
        com.journeyapps.barcodescanner.SourceData frame = new com.journeyapps.barcodescanner.SourceData(nv21, width, height, android.graphics.ImageFormat.NV21, 0);
        frame.setCropRect(new android.graphics.Rect(0, 0, width, height));
        com.google.zxing.Result read = scanner.getDecoderFactory().createDecoder(new java.util.HashMap<>()).decode(frame.createSource());
        if (read == null) return null;
        try {
            java.lang.reflect.Field handler = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
            handler.setAccessible(true);
            android.os.Message.obtain((android.os.Handler) handler.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new com.journeyapps.barcodescanner.BarcodeResult(read, frame)).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle(300);
        return read.getText();
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    // --- players (j12) ---

    /** The device's media volume stands at half, as a phone's usually does (Robolectric starts it at 0). */
    private static void mediaVolume() {
        android.media.AudioManager am = RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class);
        am.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, Math.max(1, am.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC) / 2), 0);
    }

    /**
     * The app's process ends with the test: its activities and services are destroyed and the players, downloads and
     * media cache it holds are released, so nothing of it keeps running into the next test.
     */
    public void end() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : services.values()) c.destroy();
        music.nd.common.AppController app = (music.nd.common.AppController) RuntimeEnvironment.getApplication();
        app.releaseAudioPlayer();
        app.releaseVideoNormalPlayer();
        app.releaseVideoFullPlayer();
        if (app.downloadManager != null) app.downloadManager.release();
        if (app.downloadCache != null) app.downloadCache.release();
        if (sdcardLinked) {
            try {
                java.nio.file.Files.deleteIfExists(java.nio.file.Path.of("/sdcard"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private boolean sdcardLinked;

    /**
     * The device's /sdcard, where the app writes by path ("/sdcard/download/..."): as on a phone it leads to the
     * external storage (here Robolectric's, linked for the test and unlinked by end()), whose download folder exists;
     * Android's storage is case-insensitive, so the app's "download" is its "Download". Returns that folder, or null
     * when this host cannot make the link.
     */
    public File sdcardDownload() {
        File storage = android.os.Environment.getExternalStorageDirectory();
        java.nio.file.Path link = java.nio.file.Path.of("/sdcard");
        try {
            if (java.nio.file.Files.isSymbolicLink(link)) java.nio.file.Files.delete(link);
            if (java.nio.file.Files.exists(link)) return null;
            java.nio.file.Files.createSymbolicLink(link, storage.toPath());
        } catch (IOException | UnsupportedOperationException | SecurityException e) {
            return null;
        }
        sdcardLinked = true;
        File download = new File(storage, "download");
        download.mkdirs();
        return download;
    }

    /**
     * The device's H.264 video decoder, through Robolectric's MediaCodec shadows (Robolectric lists no codecs): a
     * decoder that takes each access unit and hands back a frame for the output surface.
     */
    private static void videoDecoder() {
        android.media.MediaFormat format = new android.media.MediaFormat();
        format.setString(android.media.MediaFormat.KEY_MIME, "video/avc");
        List<android.media.MediaCodecInfo.CodecProfileLevel> levels = new ArrayList<>();
        for (int profile : new int[]{android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline,
                android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileMain, android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileHigh}) {
            android.media.MediaCodecInfo.CodecProfileLevel l = new android.media.MediaCodecInfo.CodecProfileLevel();
            l.profile = profile;
            l.level = android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel52;
            levels.add(l);
        }
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("host.video.avc.decoder").setIsEncoder(false)
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(false)
                        .setProfileLevels(levels.toArray(new android.media.MediaCodecInfo.CodecProfileLevel[0]))
                        .setColorFormats(new int[]{android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("host.video.avc.decoder",
                new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(300_000, 300_000, (in, out) -> out.put(in)));
    }

    /** The compositor gives each laid-out TextureView its SurfaceTexture, which Robolectric's software drawing never does. */
    private static void textureSurfaces(View v) {
        if (v instanceof android.view.TextureView) {
            android.view.TextureView t = (android.view.TextureView) v;
            if (t.isAttachedToWindow() && t.getSurfaceTexture() == null && t.getSurfaceTextureListener() != null
                    && t.getWidth() > 0 && t.getHeight() > 0) {
                android.graphics.SurfaceTexture st = new android.graphics.SurfaceTexture(0);
                st.setDefaultBufferSize(t.getWidth(), t.getHeight());
                t.setSurfaceTexture(st);
                t.getSurfaceTextureListener().onSurfaceTextureAvailable(st, t.getWidth(), t.getHeight());
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) textureSurfaces(g.getChildAt(i));
        }
    }

    /** A finger taps the middle of the view on the screen (down, then up 50 ms later), through the window. */
    public void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        idle(50);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(250);
    }

    /** Whether the window in front is secure (FLAG_SECURE): kept out of screenshots and recordings. */
    public boolean secureWindow() {
        return (top().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /**
     * The user takes a screenshot. Android refuses while the window in front is secure (FLAG_SECURE); otherwise the
     * image is saved to MediaStore and apps watching it are told. Returns whether an image was saved.
     */
    public boolean screenshot() {
        if (secureWindow()) return false;
        android.content.ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues v = new android.content.ContentValues();
        String name = "Screenshot_" + System.currentTimeMillis() + ".png";
        v.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, name);
        v.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots/");
        android.net.Uri uri = r.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        r.notifyChange(uri != null ? uri : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        idle(300);
        return true;
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : started) if (c.get() == a) return c;
        throw new IllegalStateException("not started here: " + a);
    }

    /**
     * The user presses Home: the activity in front hears that the user is leaving (onUserLeaveHint). If it then asked
     * for picture-in-picture, the system shows it in a PiP window (paused but on screen, and told of the mode);
     * otherwise it goes to the background (paused and stopped).
     */
    public void home() {
        Activity a = top();
        ActivityController<? extends Activity> c = controllerOf(a);
        c.userLeaving();
        if (a.isInPictureInPictureMode()) {
            c.pause();
            pictureInPicture(a, true);
        } else {
            c.pause().stop();
        }
        idle(300);
    }

    /** The user expands the PiP window: the activity leaves picture-in-picture and is resumed full screen. */
    public void expandPictureInPicture() {
        Activity a = top();
        org.robolectric.util.ReflectionHelpers.setField(Shadows.shadowOf(a), "isInPictureInPictureMode", false);
        pictureInPicture(a, false);
        controllerOf(a).resume();
        idle(300);
    }

    private static void pictureInPicture(Activity a, boolean in) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(a, "dispatchPictureInPictureModeChanged",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, in),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.res.Configuration.class, a.getResources().getConfiguration()));
    }

    /** The API stand-in's address for a path, as its answers write it. */
    public static String url(String path) {
        return "http://localhost:" + PORT + "/" + path;
    }

    /**
     * Firebase keeps its apps and its event transport (with an SQLite store in the app's files) in statics; a new process
     * starts without them. Left over, the transport's store points at the last test's deleted files and its retry loop's
     * SystemClock.sleep pushes Robolectric's clock ahead by seconds.
     */
    private static void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
        try {
            java.lang.reflect.Field f = Class.forName("com.google.android.datatransport.runtime.TransportRuntime").getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
