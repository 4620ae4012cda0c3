/*
 * Base for the app's Robolectric tests. Once per subclass it starts NewsBackend and sets the
 * system property ApiClient reads, so every Retrofit call goes there. Tests drive the main looper
 * with waitUntil until replies land, and tap rows as a finger would. After each test the night
 * mode and base URL are restored, so one test's changes do not carry into the next.
 */
package com.pelviza.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.Prefs;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.NewsApi;
import app.client.ApiClient;
import app.model.NewRegistrationResponse;
import newsbackend.NewsBackend;

/**
 * Runs the app against the backend stand-in on loopback; activities are started with the
 * intents their callers send, and destroyed after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static NewsBackend backend;
    /**
     * JUnit builds a new instance for each test, so this list holds only that test's activities.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = NewsBackend.start();
        // ApiClient.getClient reads this property on every call and rebuilds its Retrofit when it
        // changes.
        System.setProperty("dailynews.baseUrl", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
        // ProfileActivity's switch changes this process-wide setting; resetting it keeps the next
        // test from starting in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Undoes goOffline for the next test.
        System.setProperty("dailynews.baseUrl", backend.url());
    }

    /** Points the app at a loopback port where nothing listens, as when the device is offline. */
    protected static void goOffline() throws IOException {
        // Port 0 lets the system pick a free port, and try-with-resources closes the socket at
        // once, so the port number is known but nothing is bound to it.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("dailynews.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through creation to visible, so its views exist and onCreate's
        // requests are already enqueued.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity that the given one started last, with the intent it sent. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        // The class check fails the test early if the app opened a different screen. The intent is
        // reused so its extras reach the new activity exactly as the app sent them.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Runs the main looper until the condition holds, as replies arrive from the backend. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is real wall-clock time, since replies come over real sockets from other
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs main-looper tasks due in the next 10 ms, including the Retrofit callbacks that
            // ApiClient posts to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            SystemClock.sleep(10);
        }
    }

    /** Registers a user with the backend and saves it as LoginCallback does. */
    protected static void signIn(String email) throws Exception {
        // execute runs the request on this thread and returns the reply directly, so no looper
        // idling is needed.
        NewRegistrationResponse user = ApiClient.getClient().create(NewsApi.class).newRegistration("35", "device", "model",
                "google", "id", email, "Reader", null, "", "1.0", 1, "", "", "", "", "").execute().body();
        Prefs.putInt(context(), "userId", user.getUserId());
        Prefs.putString(context(), "securityToken", user.getSecurityToken());
        Prefs.putString(context(), "versionName", "1.0");
        Prefs.putInt(context(), "versionCode", 1);
    }

    /** Taps a list row as a finger would, once the list has its rows. */
    protected static void tapRow(RecyclerView list, int position) {
        // A row only exists once the adapter has data and the layout manager has laid it out.
        waitUntil(() -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the list, which is the row's parent, so x and y give
        // the row's centre in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well short of the long-press timeout, so
        // RecyclerItemClickListener's detector sees a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
