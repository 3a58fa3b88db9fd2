package com.locator.app.core.common.compass;

import com.google.android.gms.maps.GoogleMap;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivity;

/**
 * Closes the loading dialog of CompassActivity once its map has loaded, then shows the current location.
 */
public class CompassMapListener implements GoogleMap.OnMapLoadedCallback {
    public final CompassActivity activity;

    public CompassMapListener(CompassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.loadingDialog.dismiss();
        activity.checkLocationPermission();
    }
}
