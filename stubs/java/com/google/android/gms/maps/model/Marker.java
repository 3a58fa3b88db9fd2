/* Stand-in for the Google Maps SDK (not served here): a marker on the map. */
package com.google.android.gms.maps.model;

public class Marker {
    public final LatLng position;
    public final String title;
    public final String snippet;
    public boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
