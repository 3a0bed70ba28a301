/*
 * Robolectric tests of MainActivity's video list, with activities only created, not resumed.
 * Tasks.finish() completes the start's background work before the list is read, and rows are built
 * by calling the adapter's getView directly.
 */
package com.evletra.ywmonsterdoh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.evletra.Tasks;
import com.evletra.ywmonsterdoh.Advertisement.Admob;
import com.evletra.ywmonsterdoh.Device.*;

import org.junit.Test;
import org.robolectric.Robolectric;

// The seeded thumbnails' host can't be reached from here, so no test lays out their rows.
public class ScreensTest extends AppTest {
    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.mainListView);
    }

    @Test
    public void theFirstStartSeedsTheDatabaseAndListsSixtyVideos() throws Exception {
        // Online with an empty database, creating MainActivity alone seeds 60 rows, whose items
        // are videoInfo objects, and fetches a user ID.
        ListView list = list(Robolectric.buildActivity(MainActivity.class).create().get());
        Tasks.finish();
        assertEquals(60, list.getAdapter().getCount());
        assertEquals("YW MonsterDoh 1", ((videoInfo) list.getAdapter().getItem(0)).tag);
        assertNotEquals("X", info("USER_ID"));
    }

    @Test
    public void theListShowsTheNewestVideoFirstWithItsThumbnailAndATapOpensIt() throws Exception {
        Tasks.offline();
        DataBaseSystem.setAppInfoToDataBase(context);
        DataBaseSystem.updateAppInfo(context, "ADMOB_ID", "ca-app-pub-1");
        // Its thumbnail path points at the local server, so this row's image can actually be
        // fetched.
        DataBaseSystem.AddVideo(context, new videoInfo("60", "key60", "New", server.url() + "thumbnail.png"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        Tasks.finish();
        ListView list = list(activity);
        assertEquals(61, list.getAdapter().getCount());
        // getView starts the thumbnail load, and the second Tasks.finish() lets it complete before
        // the drawable is checked.
        View row = list.getAdapter().getView(0, null, list);
        Tasks.finish();
        assertNotNull(((ImageView) row.findViewById(R.id.videoRowImageView)).getDrawable());
        assertEquals("New", ((TextView) row.findViewById(R.id.videoRowTitleTextView)).getText().toString());
        for (int tap = 1; tap <= 5; tap++) {
            list.performItemClick(null, 0, 0);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://www.youtube.com/watch?v=key60", intent.getDataString());
        }
        // Five taps on row 0 record position 0 and end with the count at 0 and no ad loaded, the
        // state after the fifth call shows an ad.
        assertEquals(0, GeneralVariable.videoPosition);
        assertEquals(0, Admob.threshold);
        assertFalse(Admob.isAdLoaded);
    }
}
