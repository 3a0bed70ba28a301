/*
 * Answers two device questions for the rest of the app: whether an active network is connected,
 * and today's date as a yyyy-MM-dd string. Both methods are static and keep no state between
 * calls.
 */
package com.evletra.claycollectiontoys.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HardWare
{
    public static boolean isDeviceConnectedToInternet(Context _context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline instead of throwing.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Today's date in one fixed format, so it can be compared as a plain string with the stored
     * LastUpdateOf... values.
     */
    public static String getCurrentDateFromDevice(Context _context)
    {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
