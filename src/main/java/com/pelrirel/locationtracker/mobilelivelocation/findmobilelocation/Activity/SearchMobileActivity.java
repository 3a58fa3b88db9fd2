/*
 * Shows a screen with one start button and a native ad slot, and sends all of its navigation
 * through the ad manager. A click or the back key asks the AdLoader for an interstitial tagged
 * with a string. The AdLoader later passes that same string to navigationListener, which picks the
 * next screen. Native ads are requested once in onCreate, and adListener puts a Facebook or a
 * Google native ad into native_ad_container depending on the network name it receives.
 * navigationListener is a field initialiser, so it already exists when onCreate passes it to the
 * AdLoader constructor.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.app.ads.manager.core.AdLoader;
import callback.AdListener;
import callback.ResultListener;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class SearchMobileActivity extends AppCompatActivity {
    public AdLoader adManager;
    public LinearLayout adContainer;
    public AdListener adListener;
    public UnifiedNativeAd nativeAd;
    public LinearLayout startButton;

    @Override
    public void onBackPressed() {
        // With an AdLoader present, the back key only requests an interstitial tagged
        // "backpressed". The move to BackActivity happens later in navigationListener, so the
        // default back handling is skipped here.
        if (this.adManager != null) {
            this.adManager.showInterstitial(0, "backpressed", "0", true);
            return;
        }
        // Without an AdLoader, this runs the normal back handling and then opens BackActivity
        // directly.
        super.onBackPressed();
        startActivity(new Intent(this, BackActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mobile);
        getSharedPreferences("7_Finding_Location_Mobile", MODE_PRIVATE).edit();
        this.adManager = new AdLoader(this);
        // The instance kept is the one given navigationListener, so interstitial results come back
        // to this activity.
        this.adManager = new AdLoader(this, this.navigationListener);
        this.adListener = new AdListener() {
            @Override
            public void onAdEvent(boolean isSuccess, String type) {
                // type names the ad network that delivered the ad, and any other value is ignored.
                if (type.equals("facebook")) {
                    if (SearchMobileActivity.this.adManager != null && SearchMobileActivity.this.adManager.facebookNativeAd != null) {
                        SearchMobileActivity.this.adContainer = (LinearLayout) SearchMobileActivity.this.findViewById(R.id.native_ad_container);
                        SearchMobileActivity.this.adManager.showFacebookNative(SearchMobileActivity.this, SearchMobileActivity.this.adContainer);
                    }
                } else if (type.equals("google")) {
                    if (SearchMobileActivity.this.adManager != null && SearchMobileActivity.this.adManager.googleNativeAds.size() > 0) {
                        // The previous Google native ad is destroyed before it is replaced, so the
                        // activity holds one at a time.
                        if (SearchMobileActivity.this.nativeAd != null) {
                            SearchMobileActivity.this.nativeAd.destroy();
                        }
                        SearchMobileActivity.this.adContainer = (LinearLayout) SearchMobileActivity.this.findViewById(R.id.native_ad_container);
                        // Only the first ad in googleNativeAds is shown.
                        SearchMobileActivity.this.nativeAd = SearchMobileActivity.this.adManager.googleNativeAds.get(0);
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) SearchMobileActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
                        SearchMobileActivity.this.adManager.populateNativeAdView(SearchMobileActivity.this.nativeAd, adView);
                        // Clearing the container first keeps a repeated callback from stacking
                        // several ad views.
                        SearchMobileActivity.this.adContainer.removeAllViews();
                        SearchMobileActivity.this.adContainer.addView(adView);
                    }
                }
            }
        };
        this.adManager.loadNativeAds(this, this.adListener);
        this.startButton = (LinearLayout) findViewById(R.id.button);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only requests the interstitial. FirstActivity opens once the AdLoader
                // reports back with "start".
                SearchMobileActivity.this.adManager.showInterstitial(0, "start", "0", true);
            }
        });
    }

    public ResultListener navigationListener = new ResultListener() {
        @Override
        public void onResult(int position, String data, String link) {
            Log.e("calladreturn", "::::::      " + data);
            // The tags handled here must match the strings passed to showInterstitial, or the ad
            // shows and nothing follows.
            switch (data) {
                case "start":
                    // "start" opens FirstActivity without finishing this screen, so back returns
                    // here.
                    SearchMobileActivity.this.startActivity(new Intent(SearchMobileActivity.this, FirstActivity.class));
                    return;
                case "backpressed":
                    // "backpressed" opens BackActivity and finishes this screen.
                    SearchMobileActivity.this.startActivity(new Intent(SearchMobileActivity.this, BackActivity.class));
                    SearchMobileActivity.this.finish();
                    return;
                default:
                    return;
            }
        }
    };
}
