package com.evletra.ywsurprisedoh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.evletra.Tasks;
import com.evletra.ywsurprisedoh.Device.ImageLoader;
import com.evletra.ywsurprisedoh.Device.videoInfo;

import java.io.File;

import org.junit.Test;

public class ImageLoaderTest extends AppTest {
    private ImageView image;
    private TextView title;

    private void load(String name, String file) throws Exception {
        image = new ImageView(context);
        title = new TextView(context);
        ImageLoader.load(context, image, new videoInfo("60", name, "Title", server.url() + file), title, "Title");
    }

    @Test
    public void aThumbnailIsDownloadedOnceThenShownFromTheCache() throws Exception {
        load("key60", "thumbnail.png");
        assertNull(image.getDrawable());
        Tasks.finish();
        assertTrue(new File(context.getCacheDir(), "key60").isFile());
        assertNotNull(image.getDrawable());
        assertEquals("Title", title.getText().toString());
        server.stop();
        load("key60", "thumbnail.png");
        assertNotNull(image.getDrawable());
        assertEquals("Title", title.getText().toString());
    }

    @Test
    public void aThumbnailThatCantBeFetchedShowsNothingAndLeavesNoFile() throws Exception {
        load("key60", "missing.png");
        Tasks.finish();
        assertNull(image.getDrawable());
        assertEquals("", title.getText().toString());
        assertFalse(new File(context.getCacheDir(), "key60").exists());
    }

}
