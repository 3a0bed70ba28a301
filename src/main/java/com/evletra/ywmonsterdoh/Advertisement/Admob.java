/*
 * Shows an interstitial ad no sooner than the fifth Show call after the last one shown, and only
 * once an ad has loaded. init builds the ad, requests it, and requests again whenever an ad is
 * closed or fails to load. All state lives in static fields shared by both methods, so init must
 * run before Show. Both methods do nothing while GeneralVariable.admobID still holds the "X"
 * default.
 */
package com.evletra.ywmonsterdoh.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.ywmonsterdoh.Device.GeneralVariable;

public class Admob {
    public static boolean isAdLoaded = false;
    public static InterstitialAd mInterstitialAd;
    public static int threshold=0;
    public static void init(Context c)
    {
        if(!GeneralVariable.admobID.equals("X")) {

            // Resetting the counter means that after a fresh init, Show must be called four more
            // times before an ad can appear.
            threshold=0;
            mInterstitialAd = new InterstitialAd(c);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);

            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The flag is only set here and only cleared by Show, so it means a loaded ad
                    // is waiting and has not been shown yet.
                    isAdLoaded = true;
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
    public static void Show()
    {
        if(!GeneralVariable.admobID.equals("X")) {
            // show an interstitial only after several calls and once one has loaded
            if (threshold >= 4) {
                if (isAdLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    isAdLoaded = false;
                }
            } else {
                threshold++;
            }
        }
    }
}
