// The app's start. Robolectric is its host here: this starts the news backend stand-in on a free
// loopback port, points ApiClient at it, launches the launcher activity from its launcher intent as
// a device would (MyApplication first), and prints what the screen shows.
package com.pelviza.dailynews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import newsbackend.NewsBackend;

/**
 * Runs as a Robolectric test, so a plain main gets the Android framework and the app's resources.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // JUnitCore runs this class's single test under the runner above; failure traces go to
        // stderr, and the exit code is 0 on success and 1 otherwise.
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        NewsBackend backend = NewsBackend.start();
        // The backend's url is published as a system property before any activity is built, so the
        // launched screen's requests go to it.
        System.setProperty("dailynews.baseUrl", backend.url());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class is loaded by name from the launcher intent's component, so the screen
            // built is the one a device would open.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, so its views exist
            // before printing.
            Activity screen = Robolectric.buildActivity(type, launcher).setup().get();
            System.out.println("Screen: " + type.getSimpleName() + " \"" + screen.getTitle() + "\" (backend at " + backend.url() + ")");
            print(screen.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text is skipped; Buttons and other TextView subclasses print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children print depth-first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
