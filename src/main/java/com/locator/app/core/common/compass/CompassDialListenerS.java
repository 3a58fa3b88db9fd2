package com.locator.app.core.common.compass;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivityS;

/**
 * Turns the compass hands and sets the side-of-the-world label of CompassActivityS on each reading.
 */
public class CompassDialListenerS implements CompassSensor.CompassListener {
    public final CompassActivityS activity;

    public CompassDialListenerS(CompassActivityS activity) {
        this.activity = activity;
    }

    @Override
    public void onNewAzimuth(float azimuth) {
        // The dial turns first, then the label shows the same azimuth, so the hands and the text
        // always agree.
        activity.rotateDial(azimuth);
        activity.sotwLabel.setText(activity.viewHelper.format(azimuth));
    }
}
