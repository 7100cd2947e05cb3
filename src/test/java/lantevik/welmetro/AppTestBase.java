/*
 * Gives the Robolectric test classes one stub server per JVM and helpers to let loads finish,
 * follow started activities and read a screen's visible texts. Each class's @BeforeClass calls
 * startServer, which puts the server's base URL in the welmetro.hosts system property before any
 * test builds an activity.
 */
package lantevik.welmetro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Shared by the tests: one stub server per JVM, the fixed hosts pointed at it, and screen helpers. */
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // The static field outlives a single test class, so only the first class to run starts a
        // server and later classes reuse it.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("welmetro.hosts", server.baseUrl());
        }
    }

    /** Lets background loads finish and the main looper run what they post, 6 s of its clock. */
    public static void settle() {
        // 30 rounds of 200 ms of looper time make the 6 s. The 50 ms real sleeps give background
        // threads time to post their results between rounds.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs whatever the final round's background work posted.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity the given one started last, or returns null. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // Builds the started class with the same intent, so its extras reach the new activity.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown on the screen, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown, non-empty TextViews count. EditText and Button extend TextView, so typed
        // text and button labels are collected too, depth-first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
