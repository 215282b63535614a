// Stand-in for a phone, which isn't to be had here: the start command. Robolectric hosts the app. This
// starts the back-end stand-in, launches the activity that the manifest marks MAIN/LAUNCHER through its
// launch intent, follows the activities it starts and prints what the screen it lands on shows.
// Run it with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackEnd;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackEnd.start();
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = follow(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.print(show(screen.getWindow().getDecorView()));
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches each activity that has been started since, and returns the last one. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The activity left behind stays resumed here, while on a device, starting another
            // activity pauses the current one.
            activity = launch(next);
        }
        return activity;
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The visible texts and pictures of a view tree, one per line. */
    public static String show(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean empty = text.getText().length() == 0;
            return view.getClass().getSimpleName() + ": "
                    + (empty && text.getHint() != null ? "(" + text.getHint() + ")" : text.getText()) + "\n";
        }
        if (view instanceof ImageView) {
            return "picture" + (((ImageView) view).getDrawable() == null ? " (placeholder)" : "") + "\n";
        }
        StringBuilder shown = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                shown.append(show(group.getChildAt(i)));
            }
        }
        return shown.toString();
    }
}
