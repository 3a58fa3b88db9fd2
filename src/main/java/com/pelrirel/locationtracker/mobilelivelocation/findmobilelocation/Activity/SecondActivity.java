/*
 * Home menu with six feature buttons, a banner and a native ad slot. Every button click and the
 * back key follow the same path. onClick turns the view id into a string tag and asks the AdLoader
 * for an interstitial with it. After the ad step, the AdLoader calls navigationListener with that
 * tag, which maps it to a target activity. The tags in onClick and navigationListener must match
 * exactly, or a click shows an ad and leads nowhere. Native ads are requested in onCreate and
 * rendered by adListener into native_ad_container.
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
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.CallBlock.activity.EditBlackListActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class SecondActivity extends AppCompatActivity implements View.OnClickListener {
    public AdLoader adManager;
    public LinearLayout adContainer;
    public AdListener adListener;
    public LinearLayout bannerContainer;
    public LinearLayout callBlocksButton;
    public LinearLayout compassButton;
    public LinearLayout contactsButton;
    public LinearLayout locationSettingsButton;
    public UnifiedNativeAd nativeAd;
    public LinearLayout searchNumberButton;
    public LinearLayout stdCodesButton;

    @Override
    public void onBackPressed() {
        // With an AdLoader present, back becomes an interstitial tagged "backpressed", and
        // navigationListener does the move to FirstActivity.
        if (this.adManager != null) {
            this.adManager.showInterstitial(0, "backpressed", "0", true);
            return;
        }
        // Without an AdLoader, this runs the normal back handling and then opens FirstActivity
        // directly.
        super.onBackPressed();
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        this.adManager = new AdLoader(this, this.navigationListener);
        // The banner container is looked up here and filled by showBanner at the end of onCreate.
        this.bannerContainer = (LinearLayout) findViewById(R.id.banner_ads_ll);
        this.adManager = new AdLoader(this);
        // The instance kept is the one built with navigationListener, and every later call in this
        // class uses it.
        this.adManager = new AdLoader(this, this.navigationListener);
        this.adListener = new AdListener() {
            @Override
            public void onAdEvent(boolean isSuccess, String type) {
                // type names the network that delivered the native ad, and other values are
                // ignored.
                if (type.equals("facebook")) {
                    if (SecondActivity.this.adManager != null && SecondActivity.this.adManager.facebookNativeAd != null) {
                        SecondActivity.this.adContainer = (LinearLayout) SecondActivity.this.findViewById(R.id.native_ad_container);
                        SecondActivity.this.adManager.showFacebookNative(SecondActivity.this, SecondActivity.this.adContainer);
                    }
                } else if (type.equals("google")) {
                    if (SecondActivity.this.adManager != null && SecondActivity.this.adManager.googleNativeAds.size() > 0) {
                        // The old Google native ad is destroyed before a new one takes its place,
                        // so one is held at a time.
                        if (SecondActivity.this.nativeAd != null) {
                            SecondActivity.this.nativeAd.destroy();
                        }
                        SecondActivity.this.adContainer = (LinearLayout) SecondActivity.this.findViewById(R.id.native_ad_container);
                        // Only the first entry of googleNativeAds is displayed.
                        SecondActivity.this.nativeAd = SecondActivity.this.adManager.googleNativeAds.get(0);
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) SecondActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
                        SecondActivity.this.adManager.populateNativeAdView(SecondActivity.this.nativeAd, adView);
                        // Emptying the container first keeps repeated callbacks from adding
                        // several ad views.
                        SecondActivity.this.adContainer.removeAllViews();
                        SecondActivity.this.adContainer.addView(adView);
                    }
                }
            }
        };
        // Results arrive through adListener, which finds native_ad_container itself, so the
        // container need not be looked up before this call.
        this.adManager.loadNativeAds(this, this.adListener);
        this.searchNumberButton = (LinearLayout) findViewById(R.id.search_mobile_number_home);
        // The activity is the shared click handler for all six buttons, and onClick tells them
        // apart by view id.
        this.searchNumberButton.setOnClickListener(this);
        this.compassButton = (LinearLayout) findViewById(R.id.mobile_compass_home);
        this.compassButton.setOnClickListener(this);
        this.contactsButton = (LinearLayout) findViewById(R.id.phone_contects_home);
        this.contactsButton.setOnClickListener(this);
        this.stdCodesButton = (LinearLayout) findViewById(R.id.std_isd_home);
        this.stdCodesButton.setOnClickListener(this);
        this.callBlocksButton = (LinearLayout) findViewById(R.id.call_blocks_home);
        this.callBlocksButton.setOnClickListener(this);
        this.locationSettingsButton = (LinearLayout) findViewById(R.id.location_settings_home);
        this.locationSettingsButton.setOnClickListener(this);
        this.adManager.showBanner(this.bannerContainer);
    }

    @Override
    public void onClick(View v) {
        // Each case turns a button id into a tag equal to its resource name, for example
        // R.id.std_isd_home gives "std_isd_home", which navigationListener matches. Ids not listed
        // are ignored.
        switch (v.getId()) {
            case R.id.call_blocks_home:
                this.adManager.showInterstitial(0, "call_blocks_home", "0", true);
                return;
            case R.id.location_settings_home:
                this.adManager.showInterstitial(0, "location_settings_home", "0", true);
                return;
            case R.id.mobile_compass_home:
                this.adManager.showInterstitial(0, "mobile_compass_home", "0", true);
                return;
            case R.id.phone_contects_home:
                this.adManager.showInterstitial(0, "phone_contects_home", "0", true);
                return;
            case R.id.search_mobile_number_home:
                this.adManager.showInterstitial(0, "search_mobile_number_home", "0", true);
                return;
            case R.id.std_isd_home:
                this.adManager.showInterstitial(0, "std_isd_home", "0", true);
                return;
            default:
                return;
        }
    }

    public ResultListener navigationListener = new ResultListener() {
        @Override
        public void onResult(int position, String data, String link) {
            // Every returned tag is logged, normal ones included.
            Log.e("error", data);
            // intent stays null for "backpressed" and unknown tags, so the start call below is
            // skipped for them.
            Intent intent = null;
            switch (data) {
                case "search_mobile_number_home":
                    // Each feature tag picks one target screen. Only "backpressed" also finishes
                    // this activity.
                    intent = new Intent(SecondActivity.this, Search_Number.class);
                    break;
                case "mobile_compass_home":
                    intent = new Intent(SecondActivity.this, ThirdActivity.class);
                    break;
                case "std_isd_home":
                    intent = new Intent(SecondActivity.this, STDCodes_Activity.class);
                    break;
                case "phone_contects_home":
                    intent = new Intent(SecondActivity.this, MobileNumberActivity.class);
                    break;
                case "call_blocks_home":
                    intent = new Intent(SecondActivity.this, EditBlackListActivity.class);
                    break;
                case "location_settings_home":
                    // The "location_settings_home" tag opens CallerinfoActivity.
                    intent = new Intent(SecondActivity.this, CallerinfoActivity.class);
                    break;
                case "backpressed":
                    // "backpressed" does its own navigation to FirstActivity and finishes this
                    // screen.
                    SecondActivity.this.startActivity(new Intent(SecondActivity.this, FirstActivity.class));
                    SecondActivity.this.finish();
                    break;
            }
            // Feature screens open on top of this one without finishing it, so back from them
            // returns here.
            if (intent != null) {
                SecondActivity.this.startActivity(intent);
            }
        }
    };
}
