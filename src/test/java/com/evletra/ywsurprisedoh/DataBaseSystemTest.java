package com.evletra.ywsurprisedoh;

import static org.junit.Assert.assertEquals;

import com.evletra.Tasks;
import com.evletra.ywsurprisedoh.Device.DataBaseSystem;
import com.evletra.ywsurprisedoh.Device.GeneralVariable;
import com.evletra.ywsurprisedoh.Device.videoInfo;

import org.junit.Test;

public class DataBaseSystemTest extends AppTest {
    @Test
    public void theFirstRunSeedsDefaultsAndSixtyVideosAndOfflineAsksNoWebService() throws Exception {
        Tasks.offline();
        server.setAdmobID(GeneralVariable.appID, "ca-app-pub-1");
        DataBaseSystem.setAppInfoToDataBase(context);
        Tasks.finish();
        assertEquals("X", info("USER_ID"));
        assertEquals("X", info("ADMOB_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));
        assertEquals(60, DataBaseSystem.videoCount(context));
        assertEquals("YW SurpriseDoh 1", DataBaseSystem.video(context, 0).tag);
        assertEquals("YW SurpriseDoh 60", DataBaseSystem.video(context, 59).tag);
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
        videoInfo empty = DataBaseSystem.video(context, 0);
        assertEquals("...", empty.name + empty.tag + empty.path);
        Tasks.offline();
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.AddVideo(context, new videoInfo("60", "key60", "New", "path60"));
        assertEquals("New", DataBaseSystem.video(context, 0).tag);
        assertEquals("YW SurpriseDoh 1", DataBaseSystem.video(context, 1).tag);
        DataBaseSystem.updateAppInfo(context, "NEVER_INSERTED", "value");
        assertEquals(".", info("NEVER_INSERTED"));
        DataBaseSystem.setLastUpdateOfVideos(context, "2026-01-01");
        assertEquals("2026-01-01", DataBaseSystem.getLastUpdateOfVideos(context));
    }
}
