package com.evletra.ywsurprisedoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.evletra.Tasks;
import com.evletra.ywsurprisedoh.Device.DataBaseSystem;
import com.evletra.ywsurprisedoh.Device.GeneralVariable;
import com.evletra.ywsurprisedoh.Device.HardWare;

import org.junit.Test;

import webservices.StandInWebServices;

public class getInfoFromServerTest extends AppTest {
    private void run() throws Exception {
        DataBaseSystem.setAppInfoToDataBase(context);
        Tasks.finish();
    }

    @Test
    public void aFirstOnlineRunStoresAUserIDAndTheAdmobID() throws Exception {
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
        server.addVideo(GeneralVariable.appID, "61", "gDmrm71bY_k", "Stored already", "path61");
        run();
        assertEquals(61, DataBaseSystem.videoCount(context));
        assertEquals("New", DataBaseSystem.video(context, 0).tag);
        assertEquals(HardWare.getCurrentDateFromDevice(context), DataBaseSystem.getLastUpdateOfVideos(context));
        DataBaseSystem.setLastUpdateOfVideos(context, "2000-01-01");
        run();
        assertEquals(61, DataBaseSystem.videoCount(context));
        assertEquals(info("USER_ID"), GeneralVariable.userID);
    }

    @Test
    public void theAdmobIDIsAskedAtMostOncePerDate() throws Exception {
        run();
        assertEquals("X", info("ADMOB_ID"));
        server.setAdmobID(GeneralVariable.appID, "ca-app-pub-1");
        run();
        assertEquals("X", info("ADMOB_ID"));
        DataBaseSystem.setLastUpdateOfAdmob(context, "2000-01-01");
        run();
        assertEquals("ca-app-pub-1", info("ADMOB_ID"));
    }

    @Test
    public void withTheServerDownNothingIsStoredAndALaterRunCatchesUp() throws Exception {
        server.stop();
        run();
        run();
        assertEquals("X", info("USER_ID"));
        assertEquals("0", DataBaseSystem.getLastUpdateOfAdmob(context));
        assertEquals("0", DataBaseSystem.getLastUpdateOfVideos(context));
        server = Tasks.server();
        point(server);
        run();
        assertNotEquals("X", info("USER_ID"));
        assertEquals(HardWare.getCurrentDateFromDevice(context), DataBaseSystem.getLastUpdateOfVideos(context));
    }
}
