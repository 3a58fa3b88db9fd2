/*
 * Stand-in for the ad networks' SDKs (AdMob, Audience Network), which are not served here.
 * It initializes and loads like them, but no network ever has an ad to show.
 */
package com.app.ads.manager.core.network;

import android.content.Context;

public class AdManager {
    public final Context context;
    public boolean loaded;

    public AdManager(Context context) {
        this.context = context;
    }

    public void initialize() {
    }

    // No ad network is reachable: nothing is loaded
    public void loadAd() {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Shows the loaded ad; onClosed runs when it is closed
    public void show(Runnable onClosed) {
        onClosed.run();
    }
}
