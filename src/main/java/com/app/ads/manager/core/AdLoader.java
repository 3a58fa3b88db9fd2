package com.app.ads.manager.core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ads.manager.core.network.AdManager;
import callback.AdListener;
import callback.ResultListener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ads of a screen and hands each action of the screen on to its ResultListener,
 * after the interstitial ad (when one is loaded) has been closed.
 */
public class AdLoader {
    public static String fbBannerId = "";
    public static String fbInterstitialId = "";
    public static String fbNativeId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static String facebookSetting = "";

    public Activity activity;
    public ResultListener resultListener;
    public AdManager interstitialAd;
    public Object facebookNativeAd;
    public List<UnifiedNativeAd> googleNativeAds = new ArrayList<>();

    public interface RetryListener {
        void onRetry();
    }

    public AdLoader(Activity activity) {
        this(activity, null);
    }

    public AdLoader(Activity activity, ResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        // The interstitial starts loading as soon as the loader is built, so it has time to be
        // ready by the first action; showInterstitial only shows it if isLoaded is true at that
        // moment.
        interstitialAd = new AdManager(activity);
        interstitialAd.initialize();
        interstitialAd.loadAd();
    }

    /**
     * Hands position, action and link on once: through the interstitial's show when showAd is set
     * and the ad is loaded, and at once otherwise.
     */
    public void showInterstitial(final int position, final String action, final String link, boolean showAd) {
        Runnable handOn = new Runnable() {
            @Override
            public void run() {
                // A loader built with the one-argument constructor has no listener, so its actions
                // end here.
                if (resultListener != null) {
                    resultListener.onResult(position, action, link);
                }
            }
        };
        if (showAd && interstitialAd.isLoaded()) {
            interstitialAd.show(handOn);
        } else {
            handOn.run();
        }
    }

    // Asks both ad networks for a native ad and tells the listener what each returned
    public void loadNativeAds(Activity activity, AdListener adListener) {
        AdManager nativeAds = new AdManager(activity);
        nativeAds.initialize();
        nativeAds.loadAd();
        // the ad networks return no ad: facebookNativeAd stays null and googleNativeAds empty
        adListener.onAdEvent(nativeAds.isLoaded(), "facebook");
        adListener.onAdEvent(nativeAds.isLoaded(), "google");
    }

    // The Audience Network stand-in never returns a native ad: there is no ad view to put in the container
    public void showFacebookNative(Activity activity, LinearLayout container) {
    }

    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }

    public void showBanner(LinearLayout container) {
        AdManager banner = new AdManager(activity);
        banner.loadAd();
        // A banner that did not load hides its container, so the screen keeps no empty gap for it.
        if (!banner.isLoaded()) {
            container.setVisibility(View.GONE);
        }
    }

    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network (null) counts as offline, and so does one that is not connected yet.
        return network != null && network.isConnected();
    }

    // Shows the message and a button in the container; the button calls the retry listener
    public void showRetryMessage(Activity activity, final LinearLayout container, String message, String buttonText, final RetryListener retryListener) {
        // Clears what the container held before, so repeated calls show one message and one
        // button, not a stack.
        container.removeAllViews();
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        container.addView(messageView);
        Button retryButton = new Button(activity);
        retryButton.setText(buttonText);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the message before retrying, so a retry that fails again can call
                // showRetryMessage without the old views staying.
                container.removeAllViews();
                retryListener.onRetry();
            }
        });
        container.addView(retryButton);
    }
}
