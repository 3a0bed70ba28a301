/*
 * Tests the app's device layer: how Admob paces interstitials, what DataBaseSystem seeds on a
 * first run and keeps on later ones, and what the web-service syncs store. run stands for one
 * launch, so the web-service tests can compare what successive launches stored.
 */
package com.evletra.princessywdoh;

import static org.junit.Assert.*;

import com.evletra.Tasks;
import com.evletra.princessywdoh.Advertisement.Admob;
import com.evletra.princessywdoh.Device.*;

import org.junit.Test;

public class DeviceTest extends AppTest {
    // Interstitial pacing
    @Test
    public void nothingHappensWhileTheAdmobIDIsX() {
        // While the ad ID is "X", init makes no ad and Show never counts, so the count stays 0
        // after five calls.
        Admob.init(context);
        for (int i = 0; i < 5; i++)
            Admob.Show();
        assertNull(Admob.mInterstitialAd);
        assertEquals(0, Admob.threshold);
    }

    @Test
    public void theFifthCallShowsTheLoadedAdThenCountingStartsAgain() throws Exception {
        GeneralVariable.admobID = "ca-app-pub-1";
        Admob.init(context);
        // The first ad is loaded before the counting starts.
        Tasks.finish();
        for (int round = 0; round < 2; round++) {
            for (int i = 1; i <= 4; i++) {
                Admob.Show();
                assertEquals(i, Admob.threshold);
                assertTrue(Admob.isAdLoaded);
            }
            // Call five shows the ad, so the count drops to 0 and the loaded flag clears.
            Admob.Show();
            assertEquals(0, Admob.threshold);
            assertFalse(Admob.isAdLoaded);
            // Closing the ad loads the next one.
            Tasks.finish();
        }
    }

    @Test
    public void withNoAdLoadedTheFifthCallWaitsAndALaterOneShows() throws Exception {
        GeneralVariable.admobID = "ca-app-pub-1";
        Admob.init(context);
        // Nothing is loaded, so the count halts at 4: the fifth and sixth calls neither show nor
        // count.
        for (int i = 0; i < 6; i++)
            Admob.Show();
        assertEquals(4, Admob.threshold);
        Tasks.finish();
        // finish has loaded an ad, so this single call shows it.
        Admob.Show();
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.isAdLoaded);
    }

    // First run, later runs, catalog and app info
    @Test
    public void theFirstRunSeedsDefaultsAndSixtyVideosAndOfflineAsksNoWebService() throws Exception {
        // Offline, the run only seeds, and finish confirms no request is left to change the
        // defaults.
        Tasks.offline();
        DataBaseSystem.setAppInfoToDataBase(context);
        Tasks.finish();
        assertEquals("X", info("USER_ID"));
        assertEquals("X", info("ADMOB_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));
        assertEquals(60, DataBaseSystem.videoCount(context));
        assertEquals("Princess YWDoh 1", DataBaseSystem.video(context, 0).tag);
        assertEquals("Princess YWDoh 60", DataBaseSystem.video(context, 59).tag);
    }

    @Test
    public void aLaterRunOfflineCopiesTheStoredIDs() {
        Tasks.offline();
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.updateAppInfo(context, "USER_ID", "user-1");
        DataBaseSystem.updateAppInfo(context, "ADMOB_ID", "ca-app-pub-1");
        DataBaseSystem.setAppInfoToDataBase(context);
        assertEquals("user-1", GeneralVariable.userID);
        assertEquals("ca-app-pub-1", GeneralVariable.admobID);
    }

    @Test
    public void theCatalogAndTheAppInfo() {
        // An empty table gives "." for name, tag and path from video(0).
        videoInfo empty = DataBaseSystem.video(context, 0);
        assertEquals("...", empty.name + empty.tag + empty.path);
        Tasks.offline();
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.AddVideo(context, new videoInfo("60", "key60", "New", "path60"));
        // The added video takes position 0 and the first seeded one moves to 1.
        assertEquals("New", DataBaseSystem.video(context, 0).tag);
        assertEquals("Princess YWDoh 1", DataBaseSystem.video(context, 1).tag);
        // A key never inserted is not created by an update.
        DataBaseSystem.updateAppInfo(context, "NEVER_INSERTED", "value");
        assertEquals(".", info("NEVER_INSERTED"));
        DataBaseSystem.setLastUpdateOfVideos(context, "2026-01-01");
        assertEquals("2026-01-01", DataBaseSystem.getLastUpdateOfVideos(context));
    }

    // Web services
    private void run() throws Exception {
        // One launch: the database step and the requests it queued, with their answers stored.
        DataBaseSystem.setAppInfoToDataBase(context);
        Tasks.finish();
    }

    @Test
    public void aFirstOnlineRunStoresAUserIDAndTheAdmobID() throws Exception {
        // The ad ID is on the server before the first run, so the run stores it and the device's
        // current date.
        server.setAdmobID(GeneralVariable.appID, "ca-app-pub-1");
        run();
        assertNotEquals("X", info("USER_ID"));
        assertEquals("ca-app-pub-1", info("ADMOB_ID"));
        assertEquals(HardWare.getCurrentDateFromDevice(context), DataBaseSystem.getLastUpdateOfAdmob(context));
    }

    @Test
    public void aLaterRunAddsEachNewVideoOnce() throws Exception {
        run();
        server.addVideo(GeneralVariable.appID, "60", "key60", "New", "path60");
        // The seed already holds this name, so only "New" is added: 60 + 1 = 61.
        server.addVideo(GeneralVariable.appID, "61", "eR1RfpZ_TGI", "Stored already", "path61");
        run();
        assertEquals(61, DataBaseSystem.videoCount(context));
        assertEquals("New", DataBaseSystem.video(context, 0).tag);
        assertEquals(HardWare.getCurrentDateFromDevice(context), DataBaseSystem.getLastUpdateOfVideos(context));
        // With the stored date moved back, the third run still adds neither video a second time.
        DataBaseSystem.setLastUpdateOfVideos(context, "2000-01-01");
        run();
        assertEquals(61, DataBaseSystem.videoCount(context));
    }

    @Test
    public void theAdmobIDIsAskedAtMostOncePerDate() throws Exception {
        // The first run records the device's date, so an ID placed on the server later is not
        // fetched again on that date.
        run();
        assertEquals("X", info("ADMOB_ID"));
        server.setAdmobID(GeneralVariable.appID, "ca-app-pub-1");
        run();
        assertEquals("X", info("ADMOB_ID"));
        // With the stored date moved back, the next run fetches the ID again.
        DataBaseSystem.setLastUpdateOfAdmob(context, "2000-01-01");
        run();
        assertEquals("ca-app-pub-1", info("ADMOB_ID"));
    }

    @Test
    public void withTheServerDownNothingIsStoredAndALaterRunCatchesUp() throws Exception {
        // Neither run reaches the server, so no ID is stored and both dates remain "0".
        server.stop();
        run();
        run();
        assertEquals("X", info("USER_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        // After a new server is started and pointed at, a single run stores a user ID and the
        // video date.
        server = Tasks.server();
        point(server);
        run();
        assertNotEquals("X", info("USER_ID"));
        assertEquals(HardWare.getCurrentDateFromDevice(context), DataBaseSystem.getLastUpdateOfVideos(context));
    }
}
