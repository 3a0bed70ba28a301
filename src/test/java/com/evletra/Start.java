/*
 * Runs each app's launcher and prints where it ends up. start points the app's three web-service
 * fields at a fresh local server, launches the launcher, lets the main looper's clock move
 * forward, waits for the queued web-service tasks, then follows at most one started activity. It
 * prints the screen reached and up to five row titles, then stops the server.
 */
package com.evletra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webservices.StandInWebServices;

/**
 * The start (mvn -q test -Dtest=Start): runs each app's launcher under Robolectric, its host here,
 * against the stand-in web services, and prints the screen it reaches and the first rows it lists.
 * Screens are created, started and resumed but not drawn, so no row asks the seeded videos'
 * thumbnail host, which can't be reached from here.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void claycollectiontoys() throws Exception {
        start("claycollectiontoys", "LoginActivity");
    }

    @Test
    public void princessywdoh() throws Exception {
        start("princessywdoh", "LoginActivity");
    }

    @Test
    public void ywmonsterdoh() throws Exception {
        start("ywmonsterdoh", "MainActivity");
    }

    @Test
    public void ywsurprisedoh() throws Exception {
        start("ywsurprisedoh", "MainActivity");
    }

    private static void start(String app, String launcher) throws Exception {
        StandInWebServices server = Tasks.server();
        // Each app has its own GeneralVariable in its own package, so the class and fields are
        // found by name; set(null, ...) works because the fields are static.
        Class<?> variables = Class.forName("com.evletra." + app + ".Device.GeneralVariable");
        variables.getField("UserIDWebService").set(null, server.url() + "getUserID?appID=");
        variables.getField("AdmobIDWebService").set(null, server.url() + "getAdmobID?appID=");
        variables.getField("updateWebService").set(null, server.url() + "getKZupdate?appID=");

        Activity screen = launch(new Intent().setClassName(app, "com.evletra." + app + "." + launcher));
        // The splash waits 2.5 s before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Lets the launch's requests finish and their answers be stored before any next screen is
        // created.
        Tasks.finish();
        // Null when the launcher started nothing, as for a launcher that is itself the list
        // screen; only one step is followed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null)
            screen = launch(next);

        String reached = screen.getClass().getSimpleName();
        // Example: "princessywdoh: LoginActivity -> MainActivity" when the splash moved on,
        // "ywsurprisedoh: MainActivity" when the launcher stayed.
        StringBuilder out = new StringBuilder(app + ": " + (reached.equals(launcher) ? "" : launcher + " -> ") + reached + "\n");
        // The id is looked up by name because each app has its own R class; when the screen has no
        // such list, list is null and no rows are printed.
        ListView list = screen.findViewById(screen.getResources().getIdentifier("mainListView", "id", screen.getPackageName()));
        for (int i = 0; list != null && i < Math.min(5, list.getAdapter().getCount()); i++) {
            Object row = list.getAdapter().getItem(i);
            // Rows are either plain strings or objects with a public tag field, which is read by
            // reflection.
            out.append("  ").append(row instanceof String ? row : row.getClass().getField("tag").get(row)).append("\n");
        }
        System.out.print(out);
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).create().start().resume().get();
    }
}
