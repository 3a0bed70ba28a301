package com.evletra.claycollectiontoys.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.claycollectiontoys.Device.GeneralVariable;

/**
 * Interstitial pacing. Each Show call counts up, and an ad is shown on the fifth call at the
 * earliest, provided one has loaded.
 */
public class Admob
{
    public static InterstitialAd mInterstitialAd;

    //this becomes true when an ad has loaded
    public static boolean isAdLoaded = false;

    //this field is only for showing ads in specific time
    public static int threshold = 0;

    public static void init(Context context)
    {
        //here we check if there is Admob key in data base or not
        if (!GeneralVariable.admobID.equals("X"))
        {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener reloads after a failure and after a close, so the next ad is always
            // being fetched.
            mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClosed()
                {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdLoaded()
                {
                    isAdLoaded = true;
                }
            });
        }
    }

    //this is for showing ads in specific time
    public static void Show()
    {
        //here we check if there is Admob key in data base or not
        if (!GeneralVariable.admobID.equals("X"))
        {
            // Example: calls 1 to 4 raise threshold from 0 to 4. Call 5 shows an ad only if
            // isAdLoaded is true. Otherwise threshold stays at 4 and each later call tries again.
            if (threshold >= 4)
            {
                // isAdLoaded is set only by this listener, so it also keeps show() from running
                // before init has created mInterstitialAd.
                if(isAdLoaded)
                {
                    mInterstitialAd.show();
                    threshold = 0;
                    //here we must make it false so whenever new ad loaded we can use it
                    isAdLoaded = false;
                }
            }
            else
                //if threshold is below 4 so we have to increase it for next time we run this method
                threshold++;
        }
    }
}
