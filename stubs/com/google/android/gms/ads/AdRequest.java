// Stand-in for the ad SDK's AdRequest (an ad service is not rebuilt here): an empty request made
// by its Builder.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
