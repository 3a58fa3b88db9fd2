/* Stand-in for the Mobile Ads SDK's native ad, which is not served here: the ad stand-in never has one. */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public void destroy() {
    }
}
