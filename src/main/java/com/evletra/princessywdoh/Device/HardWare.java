/*
 * Answers two device questions: whether an active network is connected, and today's date as a
 * yyyy-MM-dd string. Both methods are static and share no state.
 */
package com.evletra.princessywdoh.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HardWare {

    public static boolean isDeviceConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and counts as offline rather than throwing.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Today's date in one fixed format, compared as a plain string with the stored LastUpdateOf...
     * values.
     */
    public static String getCurrentDateFromDevice(Context context) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

}
