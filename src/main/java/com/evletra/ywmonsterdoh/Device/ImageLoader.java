package com.evletra.ywmonsterdoh.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    /**
     * The image file in the cache is named by _videoInfo.name and is downloaded when absent. Any
     * exception is swallowed, leaving the image and title unchanged.
     */
    public static void load(Context _context, ImageView _imageView, videoInfo _videoInfo, TextView _title, String textTitle )
    {
        try {
            ///دریافت مسیر حافظه کش اپلیکیشن
            File directory = _context.getCacheDir();

            /////////////////////////// فایل عکس در حافظه کش
            File imageFile=new File(directory,_videoInfo.name);
            // A name holding separators or ".." could point outside the cache. In that case
            // nothing is loaded or set.
            if(!isInsideDirectory(directory, imageFile))
            {
                return;
            }

            //////////دیریافت مسیر فایل مد نظر
            String path;

            if(!imageFile.exists())
            {
                /////////دانلود عکس از سرور به حافظه کش
                // The title goes to the download task and is not set here.
                new downloadFile(_context, _videoInfo,_imageView,_title,textTitle).execute();
            }
            else {
                ///////////جایگذاری عکس
                path = directory.getAbsolutePath() + "/" + _videoInfo.name;
                _imageView.setImageURI(Uri.parse(path));
                _title.setText(textTitle);
            }
        }
        catch (Exception e)
        {

        }
    }

    private static boolean isInsideDirectory(File base, File file) throws java.io.IOException
    {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // A separator is added so that base "/cache" does not match "/cache2/x".
        return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }
}
