package com.locator.app.core.common.compass;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivity;

/**
 * Turns the compass hands and sets the side-of-the-world label of CompassActivity on each reading.
 */
public class CompassDialListener implements CompassSensor.CompassListener {
    public final CompassActivity activity;

    public CompassDialListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewAzimuth(float azimuth) {
        // The dial turns first, then the label shows the same azimuth; for azimuth 90 CompassTest
        // expects "90° E".
        activity.rotateDial(azimuth);
        activity.sotwLabel.setText(activity.viewHelper.format(azimuth));
    }
}
