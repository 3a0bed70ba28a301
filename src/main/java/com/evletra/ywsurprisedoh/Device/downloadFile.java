/*
 * Fetches one thumbnail in the background and passes the result to the views on the main thread.
 * doInBackground streams the path's body into a cache file named after the video and returns true
 * only when the whole body was written. onPostExecute then either hands the views to
 * ImageLoader.load or only sets the title text. As an AsyncTask, each instance can be executed
 * once, and it holds the context and views until it is done.
 */
package com.evletra.ywsurprisedoh.Device;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads videoInfo.path into the cache dir under videoInfo.name, the file ImageLoader looks
 * for, then shows it with its title. A failed download shows only the title and leaves no file.
 */
public class downloadFile extends AsyncTask<Void, Void, Boolean> {

    private Context context;
    private videoInfo _videoInfo;
    private ImageView imageView;
    private TextView textView;
    private String textTitle;

    public downloadFile(Context _context, videoInfo videoInfo, ImageView _imageView, TextView _textView, String _textTitle) {
        context = _context;
        _videoInfo = videoInfo;
        imageView = _imageView;
        textView = _textView;
        textTitle = _textTitle;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Downloading the same name again overwrites the file, because FileOutputStream truncates
        // it on open.
        File file = new File(context.getCacheDir(), _videoInfo.name);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(_videoInfo.path).openConnection();
            try {
                // A reply other than 200 returns before the output file is opened, so no file is
                // created then.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return false;
                InputStream input = connection.getInputStream();
                OutputStream output = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int length;
                    while ((length = input.read(buffer)) != -1)
                        output.write(buffer, 0, length);
                } finally {
                    // Closed even when a read or write fails; the exception still reaches the
                    // catch below, which deletes the partial file.
                    output.close();
                }
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            // A half written file would pass for a cached image, so it is removed.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // Once the file is cached, ImageLoader shows it with its title; without it, only the title.
        if (done)
            ImageLoader.load(context, imageView, _videoInfo, textView, textTitle);
        else
            textView.setText(textTitle);
    }
}
