package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.b.k.l;

import c.a.b.j;
import c.a.b.o;
import c.a.b.p;
import c.a.b.v.d_2;
import c.a.b.v.i;
import com.app.ads.manager.core.AdLoader;
import com.app.ads.manager.core.AdPreferences;
import callback.ResultListener;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends l implements AdLoader.RetryListener {
    public AdLoader adManager;
    public AdPreferences preferences;
    public LinearLayout splashContainer;

    public final void requestData() {
        AdLoader adLoader = this.adManager;
        if (adLoader != null && adLoader.isOnline(this)) {
            i request = new i(1, "http://203.0.113.10:5123/Api_Manage.php", new p.b_2<String>() {
            }, new p.a_2() {
            }) {
                @Override
                public Map<String, String> d() {
                    Map<String, String> params = new HashMap<>();
                    params.put("pkg_name", SplashActivity.this.getPackageName());
                    return params;
                }
            };
            int sdkVersion = Build.VERSION.SDK_INT;
            c.a.b.v.b_2 stack = new c.a.b.v.b_2(new c.a.b.v.g_2());
            File cacheDir = new File(getCacheDir(), "volley");
            o requestQueue = new o(new d_2(cacheDir), stack);
            // Start the queue: stop any running dispatchers, then launch the cache dispatcher and the network dispatchers
            c.a.b.d_2 cacheDispatcher = requestQueue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.b();
            }
            j[] dispatchers = requestQueue.h;
            int index = 0;
            for (j dispatcher : dispatchers) {
                if (dispatcher != null) {
                    dispatcher.f = true;
                    dispatcher.interrupt();
                }
            }
            requestQueue.i = new c.a.b.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
            requestQueue.i.start();
            for (; index < requestQueue.h.length; index++) {
                j dispatcher = new j(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
                requestQueue.h[index] = dispatcher;
                dispatcher.start();
            }
            requestQueue.a(request);
            return;
        }
        if (this.adManager != null) {
            this.splashContainer = (LinearLayout) findViewById(R.id.splash_ll);
            this.adManager.showRetryMessage(this, this.splashContainer, "No Internet Connection!", "Try Again", this);
        }
    }

    public void initAds() {
        this.preferences = new AdPreferences(this);
        AdLoader.fbBannerId = this.preferences.sharedPreferences.getString("FB_BANNER", "");
        AdLoader.fbInterstitialId = this.preferences.sharedPreferences.getString("FB_INTERSTITIAL", "");
        AdLoader.fbNativeId = this.preferences.sharedPreferences.getString("FB_NATIVE", "");
        AdLoader.admobBannerId = this.preferences.sharedPreferences.getString("ADMOB_BANNER", "");
        AdLoader.admobInterstitialId = this.preferences.sharedPreferences.getString("ADMOB_INTERSTITIAL", "");
        AdLoader.admobNativeId = this.preferences.sharedPreferences.getString("ADMOB_NATIVE", "");
        AdLoader.facebookSetting = this.preferences.sharedPreferences.getString("facebook", "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.adManager.showInterstitial(0, "splash", "0", true);
            }
        }, 2000);
    }

    @Override
    public void onRetry() {
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.preferences = new AdPreferences(this);
        this.splashContainer = (LinearLayout) findViewById(R.id.splash_ll);
        this.adManager = new AdLoader(this, this.navigationListener);
        ImageView splashLogo = (ImageView) findViewById(R.id.splash);
        requestData();
    }

    public ResultListener navigationListener = new ResultListener() {
        @Override
        public void onResult(int position, String data, String link) {
            byte which = -1;
            if (data.hashCode() == -895866265) {
                if (data.equals("splash")) {
                    which = 0;
                }
            }
            switch (which) {
                case 0:
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                    SplashActivity.this.finishAffinity();
                    return;
                default:
                    return;
            }
        }
    };
}
