/*
 * Compass menu screen with three compass-style buttons, a rate button and a native ad slot, which
 * also asks for fine location permission on entry. The compass buttons and the back key go through
 * AdLoader interstitials tagged with strings. navigationListener maps those tags to
 * CompassActivity or CompassActivityS. The rate button opens the store page directly with no ad.
 * The permission request uses code 1, which onRequestPermissionsResult checks before showing a
 * toast with the outcome.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.app.ads.manager.core.AdLoader;
import callback.AdListener;
import callback.ResultListener;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivityS;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class ThirdActivity extends AppCompatActivity implements View.OnClickListener {
    public AdLoader adManager;
    public LinearLayout adContainer;
    public AdListener adListener;
    public LinearLayout compassButton;
    public LinearLayout compassNormalButton;
    public UnifiedNativeAd nativeAd;
    public LinearLayout rateButton;
    public LinearLayout satelliteButton;

    @Override
    public void onBackPressed() {
        // With an AdLoader present, back becomes an interstitial tagged "backpressed", and
        // navigationListener returns to SecondActivity.
        if (this.adManager != null) {
            this.adManager.showInterstitial(0, "backpressed", "0", true);
            return;
        }
        // Without an AdLoader, this runs the normal back handling and then opens SecondActivity
        // directly.
        super.onBackPressed();
        startActivity(new Intent(this, SecondActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        this.adManager = new AdLoader(this);
        // The instance kept is the one given navigationListener, so interstitial results reach
        // this screen.
        this.adManager = new AdLoader(this, this.navigationListener);
        // The request is made only while fine location is not granted. Request code 1 ties it to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            if (showRationale) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
        this.adListener = new AdListener() {
            @Override
            public void onAdEvent(boolean isSuccess, String type) {
                // type names the ad network that delivered the native ad, and other values are
                // ignored.
                if (type.equals("facebook")) {
                    if (ThirdActivity.this.adManager != null && ThirdActivity.this.adManager.facebookNativeAd != null) {
                        ThirdActivity.this.adContainer = (LinearLayout) ThirdActivity.this.findViewById(R.id.native_ad_container);
                        ThirdActivity.this.adManager.showFacebookNative(ThirdActivity.this, ThirdActivity.this.adContainer);
                    }
                } else if (type.equals("google")) {
                    if (ThirdActivity.this.adManager != null && ThirdActivity.this.adManager.googleNativeAds.size() > 0) {
                        // The previous Google native ad is destroyed before it is replaced.
                        if (ThirdActivity.this.nativeAd != null) {
                            ThirdActivity.this.nativeAd.destroy();
                        }
                        ThirdActivity.this.adContainer = (LinearLayout) ThirdActivity.this.findViewById(R.id.native_ad_container);
                        // Only the first ad in googleNativeAds is used.
                        ThirdActivity.this.nativeAd = ThirdActivity.this.adManager.googleNativeAds.get(0);
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) ThirdActivity.this.getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
                        ThirdActivity.this.adManager.populateNativeAdView(ThirdActivity.this.nativeAd, adView);
                        // Clearing the container first prevents several ad views from piling up on
                        // repeated callbacks.
                        ThirdActivity.this.adContainer.removeAllViews();
                        ThirdActivity.this.adContainer.addView(adView);
                    }
                }
            }
        };
        // Native ads are rendered later by adListener, which finds native_ad_container on its own.
        this.adManager.loadNativeAds(this, this.adListener);
        this.compassButton = (LinearLayout) findViewById(R.id.btn_compass);
        // The three compass buttons share this activity's onClick, while the rate button gets its
        // own listener below.
        this.compassButton.setOnClickListener(this);
        this.compassNormalButton = (LinearLayout) findViewById(R.id.btn_compass_normal);
        this.compassNormalButton.setOnClickListener(this);
        this.satelliteButton = (LinearLayout) findViewById(R.id.btn_setelite);
        this.satelliteButton.setOnClickListener(this);
        this.rateButton = (LinearLayout) findViewById(R.id.btn_rate);
        // Rating skips the AdLoader entirely, so no interstitial is shown before the store opens.
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ThirdActivity.this.getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK makes the store screen open in its own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app handles the market URI, ActivityNotFoundException is caught and the
                // click has no visible effect.
                try {
                    ThirdActivity.this.startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    public ResultListener navigationListener = new ResultListener() {
        @Override
        public void onResult(int position, String data, String link) {
            // Every returned tag is logged.
            Log.e("error", data);
            // intent stays null for "backpressed" and unknown tags, so the start call below is
            // skipped for them.
            Intent intent = null;
            switch (data) {
                case "btn_compass":
                    // "btn_compass" and "btn_compass_normal" both open CompassActivity.
                    intent = new Intent(ThirdActivity.this, CompassActivity.class);
                    break;
                case "btn_compass_normal":
                    intent = new Intent(ThirdActivity.this, CompassActivity.class);
                    break;
                case "btn_setelite":
                    // "btn_setelite" opens CompassActivityS.
                    intent = new Intent(ThirdActivity.this, CompassActivityS.class);
                    break;
                case "backpressed":
                    // "backpressed" opens SecondActivity and finishes this screen.
                    ThirdActivity.this.startActivity(new Intent(ThirdActivity.this, SecondActivity.class));
                    ThirdActivity.this.finish();
                    break;
            }
            // Compass screens open on top of this one without finishing it.
            if (intent != null) {
                ThirdActivity.this.startActivity(intent);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each tag equals the button's resource name, for example R.id.btn_setelite gives
        // "btn_setelite", which navigationListener matches. Ids not listed are ignored.
        switch (v.getId()) {
            case R.id.btn_compass:
                this.adManager.showInterstitial(0, "btn_compass", "0", true);
                return;
            case R.id.btn_compass_normal:
                this.adManager.showInterstitial(0, "btn_compass_normal", "0", true);
                return;
            case R.id.btn_setelite:
                this.adManager.showInterstitial(0, "btn_setelite", "0", true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the one used in onCreate, is handled.
        switch (requestCode) {
            case 1:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, is treated as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The permission is checked again, and if it is still missing, no toast is shown.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
