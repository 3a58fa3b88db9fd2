package com.locator.app.core.common.compass;

import com.google.android.gms.maps.GoogleMap;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivityS;

/**
 * Closes the loading dialog of CompassActivityS once its map has loaded, then shows the current location.
 */
public class CompassMapListenerS implements GoogleMap.OnMapLoadedCallback {
    public final CompassActivityS activity;

    public CompassMapListenerS(CompassActivityS activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.loadingDialog.dismiss();
        activity.checkLocationPermission();
    }
}
