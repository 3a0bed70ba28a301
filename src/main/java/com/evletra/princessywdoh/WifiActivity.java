/*
 * Only inflates activity_wifi in onCreate; it keeps no state and handles no input, so the layout
 * is the whole screen.
 */
package com.evletra.princessywdoh;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown when the device is offline: a message that it is not connected to the internet.
 */
public class WifiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
    }
}
