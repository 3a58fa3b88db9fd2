/*
 * Startup screen that fetches ad settings from a server, stores them, and then moves to the
 * welcome screen behind an interstitial. onCreate sets up preferences and the AdLoader, then calls
 * requestData. When online, it sends a POST carrying the package name. Success and failure both
 * lead to initAds, and success first saves the JSON fields into preferences. initAds copies ad
 * unit ids into static AdLoader fields and requests the "splash" interstitial after two seconds,
 * whose result opens WelcomeActivity. When offline, a retry message is shown, and onRetry starts
 * requestData again.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.app.ads.manager.core.AdLoader;
import com.app.ads.manager.core.AdPreferences;
import callback.ResultListener;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SplashActivity extends AppCompatActivity implements AdLoader.RetryListener {
    public AdLoader adManager;
    public AdPreferences preferences;
    public LinearLayout splashContainer;

    /**
     * preferences must already be set, because the URL is read from it. onCreate creates it before
     * calling this method.
     */
    public final void requestData() {
        if (this.adManager != null && this.adManager.isOnline(this)) {
            // A stored "ad_config_url" value replaces the built-in default. saveSettings stores
            // every key it receives, so a server answer containing that key changes where later
            // fetches go.
            String url = this.preferences.sharedPreferences.getString("ad_config_url", "https://203.0.113.10:5123/Api_Manage.php");
            // Volley delivers both callbacks on the main thread, so initAds can post its Handler
            // and show ads from there.
            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    saveSettings(response);
                    initAds();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure, ads still start with whatever ids are already stored.
                    initAds();
                }
            }) {
                // getParams supplies the form fields of the POST body, and only the package name
                // is sent.
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("pkg_name", SplashActivity.this.getPackageName());
                    return params;
                }
            };
            // Each call builds its own queue with a disk cache under the app's cache dir in
            // "volley", so every retry creates another queue.
            BasicNetwork stack = new BasicNetwork(new HurlStack());
            File cacheDir = new File(getCacheDir(), "volley");
            RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), stack);
            // Start the queue: stop any running dispatchers, then launch the cache dispatcher and the network dispatchers
            requestQueue.start();
            requestQueue.add(request);
            return;
        }
        // Offline path: the retry message uses this activity as RetryListener, so pressing its
        // button calls onRetry.
        if (this.adManager != null) {
            this.splashContainer = (LinearLayout) findViewById(R.id.splash_ll);
            this.adManager.showRetryMessage(this, this.splashContainer, "No Internet Connection!", "Try Again", this);
        }
    }

    // Keeps the settings of the ad-config answer (a flat JSON object) in the app's preferences
    public void saveSettings(String response) {
        try {
            JSONObject settings = new JSONObject(response);
            SharedPreferences.Editor editor = this.preferences.sharedPreferences.edit();
            // Every top-level key is stored as a string, and getString turns numbers and booleans
            // into their text.
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                editor.putString(key, settings.getString(key));
            }
            // apply updates the in-memory values at once, so initAds, which runs right after,
            // reads the new settings even before the disk write ends.
            editor.apply();
        } catch (JSONException e) {
            // On malformed JSON nothing is applied, and initAds still runs with the previously
            // stored values.
            Log.e("SplashActivity", "bad ad settings", e);
        }
    }

    public void initAds() {
        // A fresh AdPreferences is made here, and the ids below are read from it.
        this.preferences = new AdPreferences(this);
        // The ids are static fields, so they outlast this activity and are visible from later
        // screens. A missing key yields an empty string.
        AdLoader.fbBannerId = this.preferences.sharedPreferences.getString("FB_BANNER", "");
        AdLoader.fbInterstitialId = this.preferences.sharedPreferences.getString("FB_INTERSTITIAL", "");
        AdLoader.fbNativeId = this.preferences.sharedPreferences.getString("FB_NATIVE", "");
        AdLoader.admobBannerId = this.preferences.sharedPreferences.getString("ADMOB_BANNER", "");
        AdLoader.admobInterstitialId = this.preferences.sharedPreferences.getString("ADMOB_INTERSTITIAL", "");
        AdLoader.admobNativeId = this.preferences.sharedPreferences.getString("ADMOB_NATIVE", "");
        AdLoader.facebookSetting = this.preferences.sharedPreferences.getString("facebook", "");
        // new Handler() binds to the calling thread's looper, which is the main thread here, and
        // the interstitial request runs 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Its result comes back through navigationListener with the tag "splash".
                SplashActivity.this.adManager.showInterstitial(0, "splash", "0", true);
            }
        }, 2000);
    }

    @Override
    public void onRetry() {
        // A retry repeats the whole fetch, including the online check.
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.preferences = new AdPreferences(this);
        this.splashContainer = (LinearLayout) findViewById(R.id.splash_ll);
        // The AdLoader is created before requestData, because requestData does nothing without it.
        this.adManager = new AdLoader(this, this.navigationListener);
        requestData();
    }

    public ResultListener navigationListener = new ResultListener() {
        @Override
        public void onResult(int position, String data, String link) {
            switch (data) {
                case "splash":
                    // finishAffinity closes this activity and those below it in the task, so back
                    // from WelcomeActivity does not return to the splash.
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                    SplashActivity.this.finishAffinity();
                    return;
                default:
                    return;
            }
        }
    };
}
