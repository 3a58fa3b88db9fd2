/*
 * Robolectric tests for the compass menu and the two compass screens. Permissions, sensors and
 * location providers are set up through shadows of the application's system services before each
 * activity is built, because the screens read them during their own lifecycle. The tests push
 * sensor readings and location fixes straight into the shadow managers. They then read the
 * activities' public fields (map, label, dialog, degree) to check the result, and use
 * ScreenHelper's start, click and assertOpens for navigation.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.animation.RotateAnimation;

import com.google.android.gms.maps.GoogleMap;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SecondActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.ThirdActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Compass.CompassActivityS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The compass menu, and the compass screens' dial, label and map. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    /**
     * Both location permissions are granted together wherever a test wants the compass screens to
     * see a location.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    @Test
    public void compassMenuAsksForLocationAndOpensTheCompasses() {
        ThirdActivity menu = start(ThirdActivity.class);
        // The menu requests fine location as soon as it starts; index 0 is the first permission of
        // that last request.
        assertEquals(FINE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 is fed back by hand. The shadow grants the permission before the second
        // call so that any later permission check agrees with the reported grant.
        menu.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(app()).grantPermissions(FINE);
        menu.onRequestPermissionsResult(1, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        // Both plain compass buttons open CompassActivity; only the satellite button opens
        // CompassActivityS.
        click(menu, R.id.btn_compass);
        assertOpens(CompassActivity.class);
        click(menu, R.id.btn_compass_normal);
        assertOpens(CompassActivity.class);
        click(menu, R.id.btn_setelite);
        assertOpens(CompassActivityS.class);
        click(menu, R.id.btn_rate);
        // The rate button builds a market URI from the app's own package name.
        assertEquals("market://details?id=" + menu.getPackageName(), nextStarted().getDataString());
        menu.onBackPressed();
        assertOpens(SecondActivity.class);
    }

    /**
     * Builds one event for the default sensor of the given type; the calling test adds both
     * sensors to the shadow manager first, so each default sensor exists.
     */
    private static SensorEvent reading(int type, float... values) {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        return SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).build();
    }

    @Test
    public void readingsTurnTheHandsAndLabelThenTheMapShowsTheLocation() {
        // Everything the screen reads while it starts is set up before the activity is built: both
        // sensors, both permissions, and an enabled GPS provider with a last known fix.
        ShadowSensorManager sensors = shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(app()).grantPermissions(FINE, COARSE);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // Only create has run here. The dialog is still showing, and the map is already normal
        // with my-location on, because permission was granted beforehand.
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).create();
        CompassActivity compass = controller.get();
        assertTrue(compass.loadingDialog.isShowing());
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, compass.map.mapType);
        assertTrue(compass.map.myLocationEnabled);
        // Finishing the lifecycle lets the map load. CompassMapListener then dismisses the dialog
        // and calls the permission check, which places exactly one marker at the last known fix
        // and centres the camera on it.
        controller.start().postCreate(null).resume().visible();
        assertFalse(compass.loadingDialog.isShowing());
        assertEquals(1, compass.map.markers.size());
        assertEquals(51.5, compass.map.markers.get(0).position.latitude, 1e-9);
        assertEquals(-0.12, compass.map.cameraPosition.target.longitude, 1e-9);

        // flat, with magnetic north to the left: the top of the device points east
        sensors.sendSensorEventToListeners(reading(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f));
        // Gravity along +z with the field along -x gives an azimuth near 90. CompassViewHelper
        // rounds it to 90, and round(90 / 45) % 8 = 2 picks the side label at index 2, which the
        // assertion expects to be E.
        sensors.sendSensorEventToListeners(reading(Sensor.TYPE_MAGNETIC_FIELD, -30, 0, -40));
        assertEquals("90° E", compass.sotwLabel.getText().toString());
        // The dial's current degree follows the reading to within half a degree, and the hands are
        // turned by a RotateAnimation.
        assertEquals(90f, compass.currentDegree, 0.5f);
        assertTrue(compass.handsImage.getAnimation() instanceof RotateAnimation);

        compass.onBackPressed();
        assertOpens(ThirdActivity.class);
    }

    @Test
    public void aFixThatArrivesLaterShowsOnTheMap() {
        shadowOf(app()).grantPermissions(FINE, COARSE);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals(0, compass.map.markers.size());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        // The simulated fix reaches the activity as a location update; running the looper lets it
        // add the marker and move the camera to the new position.
        shadowOf(locations).simulateLocation(fix);
        idle();
        assertEquals(1, compass.map.markers.size());
        assertEquals(48.85, compass.map.markers.get(0).position.latitude, 1e-9);
        assertEquals(2.35, compass.map.cameraPosition.target.longitude, 1e-9);
    }

    @Test
    public void leavingACompassStopsItsLocationUpdates() {
        shadowOf(app()).grantPermissions(FINE, COARSE);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Each compass screen must be a registered location listener once set up and must no
        // longer be one after pause, stop and destroy.
        for (Class<? extends Activity> type : Arrays.asList(CompassActivity.class, CompassActivityS.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(controller.get()));
            controller.pause().stop().destroy();
            assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(controller.get()));
        }
    }

    @Test
    public void compassAsksForLocationWhenNotGranted() {
        // No permission is granted here, so the my-location layer stays off and the screen
        // requests permission itself.
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertFalse(compass.map.myLocationEnabled);
        assertNotNull(shadowOf(compass).getLastRequestedPermission());
    }

    @Test
    public void satelliteCompassShowsAHybridMapAndAsksForLocationWhenNotGranted() {
        // The satellite screen uses a hybrid map. Its dialog is gone after setup, and without
        // permission no marker is placed.
        CompassActivityS compass = Robolectric.buildActivity(CompassActivityS.class).setup().get();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, compass.map.mapType);
        assertFalse(compass.loadingDialog.isShowing());
        assertNotNull(shadowOf(compass).getLastRequestedPermission());
        assertEquals(0, compass.map.markers.size());
        compass.onBackPressed();
        assertOpens(ThirdActivity.class);
    }
}
