/*
 * Shows the intro slides in a pager with a row of dot indicators, and sends the continue button
 * through an interstitial ad before moving on. onCreate builds one dot per slide, and the
 * page-change listener repaints the dots so that only the current page's dot is active. Tapping
 * the button asks the ad loader to show an interstitial tagged "go". resultListener, which is
 * handed to that loader, opens the search screen and closes this one when it receives that tag.
 * The policy row opens a privacy web page in an outside viewer.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.app.ads.manager.core.AdLoader;
import com.locator.app.core.common.adapter.IntroAdapter;
import callback.ResultListener;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class WelcomeActivity extends AppCompatActivity {

    public LinearLayout sliderDots, buttonLayout;

    public ViewPager viewPager;

    public int dotCount;

    public ImageView[] dots;

    public RelativeLayout policyLayout;

    public AdLoader bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // resultListener is a field initializer, so it has already run by the time onCreate builds
        // the loader here. The loader reports its results to that listener.
        bridge = new AdLoader(this, resultListener);

        policyLayout = findViewById(R.id.policy);
        viewPager = findViewById(R.id.viewPager);
        sliderDots = findViewById(R.id.SliderDots);
        buttonLayout = findViewById(R.id.button);

        IntroAdapter sliderAdapter = new IntroAdapter(this);
        viewPager.setAdapter(sliderAdapter);

        // One dot per slide: with 3 slides, dotCount is 3 and dots holds 3 image views.
        dotCount = sliderAdapter.slides.length;
        dots = new ImageView[dotCount];

        for (int i = 0; i < dotCount; i++) {

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // setMargins takes pixels. With 8 on each side, neighbouring dots sit 16 px apart.
            params.setMargins(8, 0, 8, 0);

            sliderDots.addView(dots[i], params);

        }

        // Marks the first page as active at start. This needs at least one slide, because with
        // zero slides dots[0] is out of range.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every dot is reset before the new one is marked, so only one is ever active. For
                // example, selecting page 2 of 3 paints dots 0 and 1 inactive and then dot 2
                // active.
                for (int i = 0; i < dotCount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                }

                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation does not happen here. The "go" tag must match the case in
                // resultListener, which opens the next screen.
                bridge.showInterstitial(0, "go", "0", true);
            }
        });

        policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = "https://app-policy.example/privacy";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });

    }

    public ResultListener resultListener = new ResultListener() {
        @Override
        public void onResult(int index, String result, String data) {
            Log.e("calladreturn", "::::::      " + result);

            // Any result other than "go" is ignored, so the user stays on the intro.
            switch (result) {
                case "go":
                    Intent intent1 = new Intent(WelcomeActivity.this, SearchMobileActivity.class);
                    startActivity(intent1);
                    // finish removes the intro from the back stack, so going back from the search
                    // screen does not return here.
                    finish();
                    return;
                default:
                    return;
            }
        }
    };

}
