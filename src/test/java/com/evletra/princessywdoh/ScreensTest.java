/*
 * Robolectric tests walk through the splash (LoginActivity), the offline screen and the main video
 * list, moving the main looper's clock forward with wait instead of sleeping. Each check reads the
 * shadow's next started intent, which removes it from the queue, so a later read sees only screens
 * started since the last one. Network loss comes from Tasks.offline(), and stored and static state
 * is set before the activity is built.
 */
package com.evletra.princessywdoh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evletra.Tasks;
import com.evletra.princessywdoh.Advertisement.Admob;
import com.evletra.princessywdoh.Device.*;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class ScreensTest extends AppTest {
    private ActivityController<LoginActivity> splash() {
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    /**
     * Runs every main-looper task that falls due within millis of simulated time, so no real time
     * passes.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theSplashOpensMainActivityOnlineAndFinishesOnStop() throws Exception {
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.updateAppInfo(context, "ADMOB_ID", "ca-app-pub-1");
        ActivityController<LoginActivity> controller = splash();
        ShadowActivity shadow = shadowOf(controller.get());
        // At 2400 ms no screen has started and no interstitial exists, while by 2500 ms both have,
        // so the splash's switch lies between the two checks.
        wait(2400);
        assertNull(shadow.getNextStartedActivity());
        assertNull(Admob.mInterstitialAd);
        wait(100);
        assertNotNull(Admob.mInterstitialAd);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Once MainActivity has been opened, stopping the splash is expected to finish it.
        controller.pause().stop();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theSplashOpensTheOfflineScreenOffline() {
        Tasks.offline();
        ShadowActivity shadow = shadowOf(splash().get());
        wait(2500);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(WifiActivity.class.getName(), intent.getComponent().getClassName());
        // The offline screen is built from the exact intent the splash sent, and its content's
        // first child must be a TextView showing no_internet.
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class, intent).setup().get();
        assertEquals(context.getString(R.string.no_internet), ((TextView) ((ViewGroup) wifi.findViewById(android.R.id.content)).getChildAt(0)).getText());
    }

    @Test
    public void thePrivacyLinkOpensThePolicyAndTheSplashStays() {
        ActivityController<LoginActivity> controller = splash();
        ShadowActivity shadow = shadowOf(controller.get());
        controller.get().findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://appmaker.example/privacypolicy.html", intent.getDataString());
        // Once the policy page is opened, no next screen starts at 2500 ms, and after the stop the
        // splash stays unfinished.
        wait(2500);
        assertNull(shadow.getNextStartedActivity());
        controller.pause().stop();
        assertFalse(controller.get().isFinishing());
        controller.restart().resume().pause().stop();
        wait(2500);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void thePrivacyLinkOpensTheOfflineScreenOffline() {
        Tasks.offline();
        LoginActivity activity = splash().get();
        activity.findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        // Offline, the privacy click is expected to open the offline screen rather than the policy
        // page.
        assertEquals(WifiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenListsTheVideosAndATapOpensOneAndCountsTowardTheAd() throws Exception {
        Tasks.offline();
        DataBaseSystem.setAppInfoToDataBase(context);
        // The added video is the newest, so it takes row 0 of 61 and the first seeded video moves
        // to row 1.
        DataBaseSystem.AddVideo(context, new videoInfo("60", "key60", "New", "path60"));
        GeneralVariable.admobID = "ca-app-pub-1";
        Admob.init(context);
        Tasks.finish();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mainListView);
        assertEquals(61, list.getAdapter().getCount());
        assertEquals("New", list.getAdapter().getItem(0));
        assertEquals("Princess YWDoh 1", list.getAdapter().getItem(1));
        for (int tap = 1; tap <= 5; tap++) {
            list.performItemClick(null, 1, 1);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://www.youtube.com/watch?v=eR1RfpZ_TGI", intent.getDataString());
        }
        // Tapping row 1 five times records position 1, and the fifth tap leaves the count at 0
        // with no ad loaded, the state after an ad is shown.
        assertEquals(1, GeneralVariable.videoPosition);
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.isAdLoaded);
    }
}
