// Stand-in for the ad SDK's InterstitialAd (an ad service is not rebuilt here). loadAd reports
// onAdLoaded later on the main looper, as a real load would; show reports onAdClosed the same way.
// No ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    /**
     * Always reports onAdLoaded in this stub, never onAdFailedToLoad, while the SDK fetches an ad
     * and can fail.
     */
    public void loadAd(AdRequest request)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    public void show()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                    listener.onAdClosed();
            }
        });
    }
}
