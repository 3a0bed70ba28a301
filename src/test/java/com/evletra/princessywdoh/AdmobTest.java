package com.evletra.princessywdoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evletra.Tasks;
import com.evletra.princessywdoh.Advertisement.Admob;
import com.evletra.princessywdoh.Device.GeneralVariable;

import org.junit.Test;

public class AdmobTest extends AppTest {
    @Test
    public void nothingHappensWhileTheAdmobIDIsX() {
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
        Tasks.finish();
        for (int round = 0; round < 2; round++) {
            for (int i = 1; i <= 4; i++) {
                Admob.Show();
                assertEquals(i, Admob.threshold);
                assertTrue(Admob.k);
            }
            Admob.Show();
            assertEquals(0, Admob.threshold);
            assertFalse(Admob.k);
            // Closing the ad loads the next one.
            Tasks.finish();
        }
    }

    @Test
    public void withNoAdLoadedTheFifthCallWaitsAndALaterOneShows() throws Exception {
        GeneralVariable.admobID = "ca-app-pub-1";
        Admob.init(context);
        for (int i = 0; i < 6; i++)
            Admob.Show();
        assertEquals(4, Admob.threshold);
        Tasks.finish();
        Admob.Show();
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.k);
    }
}
