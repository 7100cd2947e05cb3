/*
 * Walks the app from its launcher through at most six screens under Robolectric, printing each
 * screen's class name and visible texts. Each step settles background work, then follows the last
 * activity the current one started, and the walk stops when a screen starts nothing.
 */
package lantevik.welmetro;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lantevik.welmetro.activity.LauncherActivity;

/**
 * The app's start under Robolectric (not a test): the stub server runs, MyApplication and
 * LauncherActivity start from the manifest, and each screen reached is printed with its texts.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The limit of 6 ends the walk even if screens keep starting one another.
        for (int screen = 0; activity != null && screen < 6; screen++) {
            settle();
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            activity = next(activity);
        }
    }
}
