/*
 * Base of the app's Robolectric tests: before each test it resets the app's static state, starts a
 * local server and points the web services at it, and after each test it stops the server.
 */
package com.evletra.claycollectiontoys;

import android.content.Context;

import com.evletra.Tasks;
import com.evletra.claycollectiontoys.Advertisement.Admob;
import com.evletra.claycollectiontoys.Device.DataBase;
import com.evletra.claycollectiontoys.Device.GeneralVariable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservices.StandInWebServices;

/** Each test starts online, with a fresh database and the web services pointed at a stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context context;
    protected StandInWebServices server;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Static fields outlive a test in Robolectric's sandbox.
        GeneralVariable.userID = "X";
        GeneralVariable.admobID = "X";
        Admob.threshold = 0;
        Admob.isAdLoaded = false;
        Admob.mInterstitialAd = null;
        server = Tasks.server();
        point(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Each URL ends in "appID=", so a request appends the app's ID as the query value; also called
     * again after a test replaces the server.
     */
    protected static void point(StandInWebServices server) {
        GeneralVariable.UserIDWebService = server.url() + "getUserID?appID=";
        GeneralVariable.AdmobIDWebService = server.url() + "getAdmobID?appID=";
        GeneralVariable.updateWebService = server.url() + "getKZupdate?appID=";
    }

    protected String info(String key) {
        // Opens and closes its own connection for each read; DeviceTest expects "." for a key that
        // was never stored.
        DataBase db = new DataBase(context);
        String value = db.getValueFromAppInfoTable(key);
        db.close();
        return value;
    }
}
