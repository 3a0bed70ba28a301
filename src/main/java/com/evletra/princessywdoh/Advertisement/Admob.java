/*
 * Shows an interstitial ad on every fifth qualifying call to Show, once init has created the ad
 * and started loading it. Neither method does anything while GeneralVariable.admobID equals "X".
 * Show counts calls in threshold and reads isAdLoaded, which the load listener sets, so init must
 * run before Show can display anything.
 */
package com.evletra.princessywdoh.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.princessywdoh.Device.GeneralVariable;

public class Admob {

    public static InterstitialAd mInterstitialAd;
    // true once an interstitial has finished loading and is ready to show
    public static boolean isAdLoaded = false;
    public static int threshold = 0;

    public static void init(Context context){
        if (!GeneralVariable.admobID.equals("X")){
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Closing or failing both start a new load at once, so the next ad is already being
            // fetched during the following round of calls.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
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

    public static void Show(){
        if (!GeneralVariable.admobID.equals("X")){
            // Starting from 0, calls one to four raise threshold to 4 and the fifth shows the ad
            // if it is loaded. If it is not loaded, threshold stays at 4 and each later call tries
            // again.
            if (threshold >= 4){
                if (isAdLoaded){
                    mInterstitialAd.show();
                    threshold = 0;
                    isAdLoaded = false;
                }
            }else{
                threshold += 1;
            }
        }
    }

}
