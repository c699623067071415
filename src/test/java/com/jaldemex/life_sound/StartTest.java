/*
 * Starts the app the way a launcher tap does, then follows the screen it opens and prints the
 * visible text of both screens. Splash must load the app settings before it finishes and starts
 * MainActivity; the main screen counts as ready once its music list has rows.
 */
package com.jaldemex.life_sound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldemex.life_sound.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The start as the system makes it: the launcher activity from the manifest, then what it opens.
 * It prints what each screen shows, so it also serves as the README's start command.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherLoadsSettingsAndOpensMainScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, not from a fixed name. asSubclass
        // throws if that class is not an Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        print("Splash", splash);
        waitFor(splash::isFinishing);
        // The settings count can only be read once splash has finished, which is why the waitFor
        // comes first.
        assertEquals(2, session.getAppSettings().getCount_will_be_increased_after_sec());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The music list fills without blocking, so the test waits until it has at least one
        // child.
        waitFor(() -> ((ViewGroup) main.get().findViewById(R.id.rv_music)).getChildCount() > 0);
        print("Main", main.get());
    }

    private static void print(String screen, Activity activity) {
        StringBuilder shown = new StringBuilder();
        collect(activity.getWindow().getDecorView(), shown);
        System.out.println(screen + " screen shows:" + shown);
    }

    private static void collect(View view, StringBuilder shown) {
        // A view that is not VISIBLE is skipped together with all of its children, so text inside
        // a hidden container is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text is added as " [text]" in depth-first order. A title and then a
            // button therefore print as " [Title] [Button]".
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
