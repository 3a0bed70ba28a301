/*
 * Static helper for one interstitial ad. init builds the ad from GeneralVariable.admobID, starts a
 * load, and keeps reloading after the ad is closed or fails to load. Show displays the ad only
 * after four counted calls and only once it has loaded. Both methods do nothing while admobID is
 * "X". Show reads adLoaded, which only the listener attached in init sets to true.
 */
package com.evletra.ywsurprisedoh.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.ywsurprisedoh.Device.GeneralVariable;

public class Admob {
    public static boolean adLoaded = false;
    public static int threshold = 0;
    public static InterstitialAd mInterstitialAd;

    public static void init(Context context) {
        if (!GeneralVariable.admobID.equals("X")) {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded=true;
                }
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }


    public static void Show() {
        if (!GeneralVariable.admobID.equals("X")) {
            // Worked count: calls 1 to 4 raise threshold from 0 to 4. Call 5 shows the ad and
            // resets the count to 0. If no ad is loaded yet, threshold stays at 4 and each later
            // call tries again.
            if(threshold>=4){
                if(adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded=false;
                }
            }
            else{
                threshold++;
            }

        }
    }

}
