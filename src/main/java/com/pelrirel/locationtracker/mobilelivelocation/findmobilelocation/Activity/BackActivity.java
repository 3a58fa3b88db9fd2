/*
 * Exit-confirmation screen with three choices: quit the process, go back to the search screen, or
 * open this app's store listing. On creation it builds an AdLoader, wires the three text buttons
 * to onClick, and asks the loader for native ads. The anonymous AdListener then fills
 * native_ad_container with the ad from whichever provider it names. nativeAd keeps the current
 * Google ad so that it can be destroyed before a newer one replaces it. Back presses are ignored,
 * so the screen is left through the buttons.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.app.ads.manager.core.AdLoader;
import callback.AdListener;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class BackActivity extends AppCompatActivity implements View.OnClickListener
{
    public AdLoader adLoader;
    public AdListener adListener;
    public LinearLayout adContainer;
    /**
     * Holds the Google ad now on screen, so the next Google event can destroy it before replacing
     * it.
     */
    public UnifiedNativeAd nativeAd;

    public TextView yesButton, rateUsButton, noButton;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        adLoader = new AdLoader(this);
        yesButton = (TextView) findViewById(R.id.yes);
        yesButton.setOnClickListener(this);
        rateUsButton = (TextView) findViewById(R.id.rateus);
        rateUsButton.setOnClickListener(this);
        noButton = (TextView) findViewById(R.id.no);
        noButton.setOnClickListener(this);
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        this.adListener = new AdListener() {


            public void onAdEvent(boolean loaded, String provider) {
                // Only the provider string picks a branch, and the loaded flag is never read.
                // Provider names other than "facebook" and "google" do nothing.
                if (provider.equals("facebook")) {
                    if (adLoader != null && adLoader.facebookNativeAd != null) {
                        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                        adLoader.showFacebookNative(BackActivity.this, adContainer);
                    }
                } else if (provider.equals("google")) {
                    // Only the first Google ad in the loader's list is shown. Any ad held from an
                    // earlier event is destroyed before the reference is overwritten.
                    if (adLoader != null && adLoader.googleNativeAds.size() > 0) {
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = adLoader.googleNativeAds.get(0);
                        // Inflated with a null parent, so the view gets no layout params from the
                        // container until addView attaches it.
                        UnifiedNativeAdView mNative = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
                        adLoader.populateNativeAdView(nativeAd, mNative);
                        // Clearing first keeps a single ad view in the container when several ad
                        // events arrive.
                        adContainer.removeAllViews();
                        adContainer.addView(mNative);
                    }
                }
            }
        };
        // Must come after adListener is assigned, because the listener reference is handed to the
        // loader here.
        this.adLoader.loadNativeAds(this, this.adListener);
    }

    /**
     * Consumes the back press without calling super, so it neither finishes this activity nor
     * navigates anywhere.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onClick(View v)
    {
        Intent i;

        switch (v.getId())
        {
            case R.id.yes:
            {
                // Ends the whole process at once, not just this activity, so the break after it is
                // never reached.
                System.exit(0);
                break;
            }
            case R.id.no:
            {
                i = new Intent(BackActivity.this, SearchMobileActivity.class);
                startActivity(i);
                // Finishing removes this screen, so pressing back from the search screen does not
                // return here.
                finish();
                break;
            }
            case R.id.rateus:
            {
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try
                {
                    // A market: URI needs a store app to handle it. If none is installed,
                    // startActivity throws ActivityNotFoundException, which the catch turns into a
                    // toast. NEW_TASK opens the store in its own task.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +appPackageName));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    Toast.makeText(this,"You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
