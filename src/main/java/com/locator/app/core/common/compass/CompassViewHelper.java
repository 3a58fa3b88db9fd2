package com.locator.app.core.common.compass;

import android.content.Context;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

/**
 * Turns an azimuth into the text of the side-of-the-world label, e.g. "90° E".
 */
public class CompassViewHelper {
    public final String[] sides;

    public CompassViewHelper(Context context) {
        sides = context.getResources().getStringArray(R.array.sides_of_the_world);
    }

    public String format(float azimuth) {
        int degrees = Math.round(azimuth) % 360;
        return degrees + "° " + sides[Math.round(degrees / 45f) % 8];
    }
}
