/*
 * Shows a compass dial over a Google map and can show the device's position on that map. A
 * CompassSensor feeds readings to a CompassDialListener built with this activity. rotateDial
 * animates the hands to a heading and keeps the last angle in currentDegree, so each turn starts
 * where the previous one ended. Sensor listening runs between start/resume and pause/stop. For
 * location, checkLocationPermission asks for coarse and fine access. showCurrentLocation then
 * subscribes this activity to an enabled provider and draws the last known fix, and each later fix
 * arrives through onLocationChanged and goes to showLocation. Back press goes through an
 * interstitial tagged "backpressed", and resultListener then opens ThirdActivity.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.app.ads.manager.core.AdLoader;
import callback.ResultListener;
import com.locator.app.core.common.compass.CompassDialListener;
import com.locator.app.core.common.compass.CompassMapListener;
import com.locator.app.core.common.compass.CompassSensor;
import com.locator.app.core.common.compass.CompassViewHelper;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.ThirdActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class CompassActivity extends AppCompatActivity implements LocationListener {

    public CompassSensor compassSensor;
    public CompassViewHelper viewHelper;
    public ImageView handsImage;
    public TextView sotwLabel;
    /**
     * Last heading passed to rotateDial, in degrees. The next animation starts from its negation.
     */
    public float currentDegree = 0f;
    /**
     * Set asynchronously in onMapReady and null before that. showLocation draws on it, so
     * positions can only appear once the map is ready.
     */
    public GoogleMap map;
    public ProgressDialog loadingDialog;
    public AdLoader bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        // resultListener is a field initializer, so it is already set when the loader is created.
        // Ad outcomes come back to it.
        bridge = new AdLoader(this, resultListener);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("Map Loading ...");
        loadingDialog.setMessage("Please wait...");
        // Cancelable, so the user can dismiss the dialog with the back key.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.setOnMapLoadedCallback(new CompassMapListener(CompassActivity.this));
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.getUiSettings().setCompassEnabled(true);
                // setMyLocationEnabled requires fine location to be granted, so the blue-dot layer
                // is turned on only when it already is.
                if (ContextCompat.checkSelfPermission(CompassActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                }
            }
        });
        // our view helper
        viewHelper = new CompassViewHelper(this);

        // make the dial image partly transparent
        ImageView dialImage = (ImageView) findViewById(R.id.main_image_dial);
        // ImageView.setAlpha(int) takes 0 to 255, so 200 leaves the dial about 78% opaque.
        int mainDialAlpha = 200;
        dialImage.setAlpha(mainDialAlpha);

        // compass hands
        handsImage = (ImageView) findViewById(R.id.main_image_hands);

        // The dial listener gets this activity, which exposes the hands, this label and
        // rotateDial.
        sotwLabel = (TextView) findViewById(R.id.sotw_label);

        // get the compass sensor
        compassSensor = new CompassSensor(this);

        // listener for the compass readings
        CompassDialListener dialListener = new CompassDialListener(this);

        // connect them
        compassSensor.setListener(dialListener);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Readings are taken only while the screen is visible. Sensor listening starts here and in
        // onStart and is unregistered in onPause and onStop.
        compassSensor.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // CompassSensor is itself the registered sensor listener, so passing it here detaches it
        // from its own sensorManager.
        compassSensor.sensorManager.unregisterListener(compassSensor);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("CompassActivity", "start compass");
        compassSensor.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("CompassActivity", "stop compass");
        compassSensor.sensorManager.unregisterListener(compassSensor);
    }

    // stop the location updates when the screen goes away
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
    }

    public final void rotateDial(float degree) {
        Log.d("CompassActivity", "will set rotation from " + currentDegree + " to "
                + degree);

        // Both angles are negated and the pivot is the image centre (0.5, 0.5). Going from 30 to
        // 45 animates -30 to -45, a 15-degree counter-clockwise turn. Values are used as given, so
        // 350 to 10 animates -350 to -10, a 340-degree sweep.
        RotateAnimation raHands = new RotateAnimation(-currentDegree, -degree,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // Stored before the animation starts, so the next call begins from this heading.
        currentDegree = degree;
        raHands.setDuration(500);
        raHands.setRepeatCount(0);
        // fillAfter keeps the hands at the final angle after the 500 ms run. Without it they would
        // jump back to the start angle and stop matching currentDegree.
        raHands.setFillAfter(true);

        // start the animations!
        handsImage.startAnimation(raHands);
    }
    /**
     * Ties the request made in checkLocationPermission to the check in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    public final void checkLocationPermission() {
        // Below API 23, permissions are granted at install time, so the code goes straight to
        // showing the location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow+
            int coarsePermissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);

            int finePermissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);

            // Both permissions must be granted. If either is missing, both are requested and the
            // method returns, and showing resumes from onRequestPermissionsResult.
            if (coarsePermissionCheck != PackageManager.PERMISSION_GRANTED || finePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, PERMISSION_REQUEST_CODE);
                return;
            }
        }

        // proceed when permission already granted
        showCurrentLocation();
    }

    // show the current location on the map
    public final void showCurrentLocation() {

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location currentLocation = null;

        // Check for available location providers
        String provider;
        Criteria criteria = new Criteria();
        // An empty Criteria sets no requirements. With enabledOnly true, the call returns null
        // when no enabled provider exists.
        provider = locationManager.getBestProvider(criteria, true);

        // A null provider and a disabled provider both lead to the toast and to the return below.
        if (provider == null || !locationManager.isProviderEnabled(provider)) {
            Toast.makeText(this, "No location provider enabled!", Toast.LENGTH_LONG).show();
            Log.i("MYTAG", "No location provider enabled!");
            provider = null;
        }


        if (provider == null) {
            return; // if provider is null stop further processing
        }
        // Updates are requested with a minimum of 1000 ms and 1.0 m between fixes, with this
        // activity as the listener, so each new fix reaches onLocationChanged.
        try {
            // request location updates then get last known
            locationManager.requestLocationUpdates(provider, 1000, 1.0f, this);
            // May be null when the provider has no fix yet. showLocation then draws nothing until
            // the first update arrives.
            currentLocation = locationManager.getLastKnownLocation(provider);

        } catch (SecurityException se) {
            // Without permission, nothing is requested or drawn.
            se.printStackTrace();
            return;
        } catch (Exception e) {
            // ignored
        }

        showLocation(currentLocation);
    }

    // put a location on the map: its marker, and the camera on it
    public final void showLocation(Location currentLocation) {
        // A null location leaves the map unchanged.
        if (currentLocation != null) {
            // Get latitude and longitude of the current location
            double latitude = currentLocation.getLatitude();
            double longitude = currentLocation.getLongitude();

            // Create a LatLng object for the current location
            LatLng latLng = new LatLng(latitude, longitude);

            // Move the camera to the location
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));

            // Replaces the zoom-13 move just before with zoom 15, a 40-degree tilt and a 90-degree
            // bearing, so the map is viewed facing east.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(15)
                    .tilt(40)
                    .bearing(90)
                    .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title("My Location");
            markerOptions.snippet("....");
            markerOptions.position(latLng);
            Marker marker = map.addMarker(markerOptions);
            marker.showInfoWindow();

            // The title is the coordinates joined by " : ", for example "48.85 : 2.35".
            MarkerOptions markerOptions1 = new MarkerOptions().position(latLng).title(latLng.latitude + " : " + latLng.longitude);
            // clear removes every marker on the map. After this step, only the coordinate-titled
            // marker added below remains.
            map.clear();
            // newLatLng only recentres the map and keeps the zoom, tilt and bearing set above.
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            map.addMarker(markerOptions1);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update from requestLocationUpdates redraws the marker and camera.
        showLocation(location);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults follows the order of the requested array, so [0] is coarse and [1] is
            // fine. An empty array from a cancelled dialog fails the length test and counts as
            // denied.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted!", Toast.LENGTH_LONG).show();
                showCurrentLocation();
            } else {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // bridge is set in onCreate, so the interstitial path is the usual one. The move to
        // ThirdActivity then happens in resultListener.
        if (bridge != null) {
            bridge.showInterstitial(0, "backpressed", "0", true);
        } else {
            // Fallback without ads: leave at once and open ThirdActivity.
            super.onBackPressed();
            Intent intent = new Intent(this, ThirdActivity.class);
            startActivity(intent);
            finish();
        }

    }

    public ResultListener resultListener = new ResultListener() {
        @Override
        public void onResult(int index, String result, String data) {
            Log.e("calladreturn", "::::::      " + result);

            // Only "backpressed" navigates. Any other result is ignored and the activity stays
            // open.
            switch (result) {
                case "backpressed":
                    Intent intent = new Intent(CompassActivity.this, ThirdActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                default:
                    return;
            }
        }
    };

}
