package vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import gamelib.GameApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app from its launcher, then each activity it starts, as Android would. */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    /** Sets up the activity that the intent (null: the launcher's) names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        if (intent == null) {
            // Null asks for the manifest's launcher activity.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        System.out.println("start " + intent.getComponent().getClassName());
        // Built from the component's class name, so any started activity runs with its own intent.
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, resume and visible.
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    public static void idle(long ms) {
        // Runs the main-looper tasks due within ms; later posts stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs ms of the main looper, then sets up the activity started meanwhile, if any. */
    public static Activity next(Activity activity, long ms) throws ClassNotFoundException {
        idle(ms);
        // Null when nothing was started during the idle.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The game: records what GameApi tells it. */
    public static class Game implements GameApi.GameListener {
        public final List<String> heard = new ArrayList<>();

        public void onPaySuccess(String payItem) {
            heard.add(payItem);
        }

        public void onRewardAdsSuccess() {
            heard.add("reward");
        }

        public void onRewardAdsFailed(String msg) {
            heard.add(msg);
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = start(null);
        // Follows the chain, giving each activity 10 s, until one starts nothing.
        for (Activity next; (next = next(activity, 10000)) != null; ) {
            activity = next;
        }
        System.out.println("running " + activity.getClass().getName());
    }
}
