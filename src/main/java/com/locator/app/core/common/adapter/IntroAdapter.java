/*
 * Feeds a ViewPager the intro slides. The string array is read once in the constructor and
 * getCount reports its length. Each page is inflated from the slide layout and shows the text at
 * its position. The page view is its own key: instantiateItem returns it, isViewFromObject matches
 * it by identity, and destroyItem removes it.
 */
package com.locator.app.core.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

/**
 * The pages of the intro slides on the Welcome screen: one page a slide.
 */
public class IntroAdapter extends PagerAdapter {
    public Context context;
    public String[] slides;

    public IntroAdapter(Context context) {
        this.context = context;
        this.slides = context.getResources().getStringArray(R.array.intro_slides);
    }

    @Override
    public int getCount() {
        return slides.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added by hand below, because a PagerAdapter must
        // add each page to the container itself.
        View page = LayoutInflater.from(context).inflate(R.layout.slide, container, false);
        ((TextView) page.findViewById(R.id.slide_text)).setText(slides[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
