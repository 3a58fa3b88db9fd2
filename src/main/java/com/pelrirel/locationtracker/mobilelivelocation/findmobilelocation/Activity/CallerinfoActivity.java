/*
 * Caller-info screen whose back navigation passes through an interstitial ad. Both onBackPressed
 * and the back image, which calls it, ask AdLoader for an interstitial tagged "backpressed".
 * resultListener reacts to that tag by opening SecondActivity and finishing this activity. If no
 * loader exists, the same navigation happens directly.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.ads.manager.core.AdLoader;
import callback.ResultListener;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class CallerinfoActivity extends AppCompatActivity
{
    public AdLoader adLoader;
    public ResultListener resultListener = new ResultListener() {
        public void onResult(int requestCode,String result, String result_value)
        {
            Log.e("calladreturn","::::::      "+result);
            // Only "backpressed" leads anywhere; every other result string falls through to the
            // empty default.
            switch (result) {
                case "backpressed": {
                    Intent intent = new Intent(CallerinfoActivity.this, SecondActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                default:
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callerinfo);
        // The field has no initializer, so on a new instance it is null here and the loader is
        // always built, bound to resultListener.
        if(adLoader == null)
        {
            adLoader = new AdLoader(this, resultListener);
        }
        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        if(adLoader != null)
        {
            // Navigation does not happen here; it waits for resultListener to receive the
            // "backpressed" result.
            adLoader.showInterstitial(0, "backpressed", "0", true);
        }
        else
        {
             super.onBackPressed();
            Intent intent = new Intent(CallerinfoActivity.this, SecondActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
