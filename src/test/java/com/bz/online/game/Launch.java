/*
 * Walks the app screen by screen on Robolectric's simulated clock, printing each screen, then
 * sends the commands to the bridge and prints each activity start they cause. The walk stops at
 * the first screen that starts nothing within its wait. That last activity is the one whose
 * started intents the command loop reads.
 */
package com.bz.online.game;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bz.online.game.hook.InvokeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * README's start, not a test: runs the app on Robolectric, Android's host here. It starts the
 * launcher activity and each activity that the app starts in turn, then plays the game's part:
 * InvokeBridge.init() and each command of -Dcommands=a,b through InvokeBridge.javaCallSo.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured log lines to standard output, so LogUtil's lines appear
        // beside the printed screens.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent names the first screen; each later pass uses the intent the previous
        // screen started.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity;
        do {
            // An intent whose component is not an Activity subclass fails here with
            // ClassCastException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + screen.getName());
            intent = null;
            // Each screen gets at most 60 one-second steps of the main looper; a 3000 ms delay
            // posted in onCreate is found on the third step.
            for (int second = 0; second < 60 && intent == null; second++) {
                ShadowLooper.idleMainLooper(1, SECONDS);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } while (intent != null);

        System.out.println("InvokeBridge.init(): " + InvokeBridge.init());
        // With no property, the default "" splits into one empty string, which is skipped below;
        // "a,,b" gives a, "" and b.
        for (String command : System.getProperty("commands", "").split(",")) {
            if (command.isEmpty()) {
                continue;
            }
            System.out.println("Command: " + command);
            InvokeBridge.javaCallSo(command, "");
            // Runs the work the command posted to the main thread before the started intents are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every intent the last screen started, not only the first.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("Started: " + started.getAction() + " " + started.getDataString());
            }
        }
    }
}
