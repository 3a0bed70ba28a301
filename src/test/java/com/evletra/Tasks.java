/*
 * Helpers shared by the four apps' tests: server starts a local web-service host on the test
 * resources folder, finish drains queued background tasks and their main-thread results, and
 * offline removes the active network.
 */
package com.evletra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import webservices.StandInWebServices;

/** What the tests of the four apps share: the stand-in web services, the network and the tasks. */
public class Tasks {
    /** Stand-in web services that serve the test resources (thumbnail.png) as files. */
    public static StandInWebServices server() throws Exception {
        return new StandInWebServices(new File(Tasks.class.getResource("/thumbnail.png").toURI()).getParentFile());
    }

    /** Waits for the AsyncTasks queued so far, then runs what they posted to the main thread. */
    public static void finish() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time, in order, so this countdown runs only
        // after every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Then runs the onPostExecute results those tasks posted; a task queued while these run is
        // not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
