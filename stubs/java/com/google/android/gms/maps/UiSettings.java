/* Stand-in for the Google Maps SDK (not served here): the map's controls. */
package com.google.android.gms.maps;

public class UiSettings {
    public boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
