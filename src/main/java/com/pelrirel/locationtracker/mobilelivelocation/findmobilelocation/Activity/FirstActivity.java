/*
 * Home menu with four entries. Two of them call AdLoader.showInterstitial with a tag, and
 * resultListener maps that tag back to a screen: "search_mobile_number" opens Search_Number,
 * "mobile_number_location" opens SecondActivity, and "backpressed" opens SearchMobileActivity and
 * finishes this one. The other two entries open store pages directly with ACTION_VIEW. Meanwhile
 * onCreate requests native ads, and the AdListener places either the Facebook ad or the first
 * Google ad into native_ad_container, destroying any Google ad it held before.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.app.ads.manager.core.AdLoader;
import callback.AdListener;
import callback.ResultListener;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener
{
    public LinearLayout searchNumberButton, mobileLocationButton, gpsRouteButton, callerLocationButton;
    public AdLoader adLoader;
    public AdListener adListener;
    public LinearLayout adContainer;
    public UnifiedNativeAd nativeAd;
    public ResultListener resultListener = new ResultListener() {
        public void onResult(int requestCode,String result, String result_value)
        {
            Log.e("calladreturn","::::::      "+result);
            Intent intent;
            switch (result) {
                // The two forward navigations keep this activity on the back stack; only the
                // backpressed result finishes it.
                case "mobile_number_location":
                {
                    intent = new Intent(FirstActivity.this, SecondActivity.class);
                    startActivity(intent);
                    break;
                }

                case "search_mobile_number":
                {
                    intent = new Intent(FirstActivity.this, Search_Number.class);
                    startActivity(intent);
                    break;
                }

                case "backpressed":
                {
                    Intent intent1 = new Intent(FirstActivity.this, SearchMobileActivity.class);
                    startActivity(intent1);
                    finish();
                    break;
                }
                // Any other result string is ignored.
                default:
                {
                    break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        this.adLoader = new AdLoader(this);
        // This second assignment replaces the first, so the loader kept, used for native ads and
        // interstitials, is the one bound to resultListener.
        adLoader = new AdLoader(this, resultListener);
        this.adListener = new AdListener() {


            // The loaded flag is not read; only the provider string selects a branch, and unknown
            // providers do nothing.
            public void onAdEvent(boolean loaded, String provider) {
                if (provider.equals("facebook")) {
                    if (adLoader != null && adLoader.facebookNativeAd != null) {
                        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                        adLoader.showFacebookNative(FirstActivity.this, adContainer);
                    }
                } else if (provider.equals("google")) {
                    if (adLoader != null && adLoader.googleNativeAds.size() > 0) {
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        // adContainer is assigned only inside this listener, so it is looked up
                        // here. Without this lookup the field could still be null on the first
                        // Google event.
                        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                        nativeAd = adLoader.googleNativeAds.get(0);
                        UnifiedNativeAdView mNative = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
                        adLoader.populateNativeAdView(nativeAd, mNative);
                        adContainer.removeAllViews();
                        adContainer.addView(mNative);
                    }
                }
            }
        };
        // Comes after adListener is assigned, since the listener reference is passed in here. The
        // buttons are wired only after this request.
        this.adLoader.loadNativeAds(this, this.adListener);

        searchNumberButton = (LinearLayout) findViewById(R.id.search_mobile_number);
        searchNumberButton.setOnClickListener(this);
        mobileLocationButton = (LinearLayout) findViewById(R.id.mobile_number_location);
        mobileLocationButton.setOnClickListener(this);
        gpsRouteButton = (LinearLayout) findViewById(R.id.gps_route_finder);
        gpsRouteButton.setOnClickListener(this);
        callerLocationButton = (LinearLayout) findViewById(R.id.caller_location);
        callerLocationButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed()
    {
        if(adLoader != null)
        {
            // Going to SearchMobileActivity waits for the "backpressed" result in resultListener.
            adLoader.showInterstitial(0, "backpressed", "0", true);
        }
        else
        {
             super.onBackPressed();
            Intent intent = new Intent(FirstActivity.this, SearchMobileActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        Intent intent;

        switch (v.getId())
        {
            case R.id.search_mobile_number:
            {
                // The tag must exactly match a case in resultListener, or the click shows the ad
                // but navigates nowhere.
                adLoader.showInterstitial(0, "search_mobile_number", "0", true);
                break;
            }
            case R.id.mobile_number_location:
            {
                adLoader.showInterstitial(0, "mobile_number_location", "0", true);
                break;
            }
            case R.id.gps_route_finder:
            {
                // Opens a store page directly with ACTION_VIEW, bypassing the interstitial and
                // result path.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.routeplanner"));
                startActivity(intent);
                break;
            }
            case R.id.caller_location:
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.phonelookup"));
                startActivity(intent);
                break;
            }
        }
    }
}
