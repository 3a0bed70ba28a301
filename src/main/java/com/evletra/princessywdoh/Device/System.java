/*
 * Forwards initialization to DataBaseSystem.setAppInfoToDataBase with the given context and does
 * nothing more.
 */
package com.evletra.princessywdoh.Device;

import android.content.Context;

/**
 * Called by LoginActivity on every resume. Inside this package the name System means this class.
 */
public class System {

    public static void initialization(Context context) {
        DataBaseSystem.setAppInfoToDataBase(context);
    }

}
