/*
 * Shows a video's image from the app cache directory, using a file named after the video's name
 * field, and sets the title text. When no such file exists, it starts a downloadFile task with the
 * same views and title instead. Any exception is swallowed, leaving the views unchanged.
 */
package com.evletra.ywsurprisedoh.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    public static void load(Context _context, ImageView _imageView, videoInfo _videoInfo,TextView textView,String textTitle) {
        try {

            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir, _videoInfo.name);
            if (!file.exists()) {
                new downloadFile(_context, _videoInfo, _imageView,textView,textTitle).execute();
            } else {
                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                _imageView.setImageURI(Uri.parse(path));
                textView.setText(textTitle);
            }
        } catch (Exception e) {

        }
    }
}
