/*
 * Shows a Google map centred on one fixed coordinate with a titled marker once the map fragment
 * reports ready through getMapAsync.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class SearchMobileNumberActivity extends AppCompatActivity implements OnMapReadyCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mobile_number);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng delhi = new LatLng(28.5273342d, 77.1389452d);
        // This zoom-13 view is replaced by the final camera position set below.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(delhi, 13.0f));
        // The arguments are target, zoom 8, tilt 40 degrees and bearing 90 degrees, so the view
        // ends further out than zoom 13, tilted and facing east.
        CameraPosition cameraPosition = new CameraPosition(delhi, 8.0f, 40.0f, 90.0f);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(delhi);
        markerOptions.title("Marker in Delhi");
        // The marker is added before the last camera move, and that move does not affect the
        // marker.
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
