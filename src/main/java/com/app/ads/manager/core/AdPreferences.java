package com.app.ads.manager.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, where the ad settings from the ad-config server are kept.
 */
public class AdPreferences {
    public SharedPreferences sharedPreferences;

    public AdPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
