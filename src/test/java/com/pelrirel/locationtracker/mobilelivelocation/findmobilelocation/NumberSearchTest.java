/*
 * Robolectric tests for the number search. The first test drives the searchable spinner's popup,
 * its filter and the find button. The second reads the markers and the camera of the result
 * screen's map. Search_Number keeps the chosen country code and the number prefix in static
 * fields, which the test reads after picking and finding.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.FirstActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SearchMobileNumberActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.Search_Number;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Spinner.SearchableSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick a country in the searchable spinner, find a number, see it on the map. */
@RunWith(RobolectricTestRunner.class)
public class NumberSearchTest {

    private static ListView openList(SearchableSpinner spinner) {
        // Clicking the spinner opens its popup; the test runs the looper before checking it.
        spinner.performClick();
        idle();
        assertTrue(spinner.popupWindow.isShowing());
        // The country list sits at index 1 of the popup's layout.
        return (ListView) ((LinearLayout) spinner.popupWindow.getContentView()).getChildAt(1);
    }

    @Test
    public void searchPickCloseAndFind() throws Exception {
        Search_Number search = start(Search_Number.class);
        SearchableSpinner spinner = search.countrySpinner;
        // India is selected before anything is picked.
        assertEquals("+91(India)", spinner.getSelectedItem());

        ListView list = openList(spinner);
        assertEquals(Search_Number.countryNames.length, list.getAdapter().getCount());
        spinner.searchBox.setText("united");
        // Filtering runs asynchronously, so the test waits for exactly three matches for "united".
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("+971(United Arab Emirates)", list.getAdapter().getItem(0));
        // Index 0 is United Arab Emirates, so position 1 picks United Kingdom. This closes the
        // popup and stores the code 44 without its plus sign.
        list.performItemClick(null, 1, 0);
        idle();
        assertTrue(!spinner.popupWindow.isShowing());
        assertEquals("+44(United Kingdom)", spinner.getSelectedItem());
        assertEquals("44", Search_Number.countryCode);

        // Reopening shows the full list again, so the filter does not stick.
        assertEquals(Search_Number.countryNames.length, openList(spinner).getAdapter().getCount());
        spinner.popupWindow.dismiss();
        idle();
        // Dismissing the popup without a pick puts the selection back to India.
        assertEquals("+91(India)", spinner.getSelectedItem());

        EditText number = search.findViewById(R.id.mobile_number);
        number.setText("1234");
        click(search, R.id.find);
        // A four-digit number opens nothing.
        assertNull(nextStarted());
        number.setText("98765 43210");
        click(search, R.id.find);
        assertOpens(SearchMobileNumberActivity.class);
        // The longer number opens the result screen, and its first four characters, 9876, become
        // the prefix.
        assertEquals("9876", Search_Number.numberPrefix);

        click(search, R.id.back_img);
        assertOpens(FirstActivity.class);
    }

    @Test
    public void mapShowsTheDelhiMarker() {
        SearchMobileNumberActivity result = start(SearchMobileNumberActivity.class);
        SupportMapFragment fragment = (SupportMapFragment) result.getSupportFragmentManager().findFragmentById(R.id.fragment);
        GoogleMap[] map = new GoogleMap[1];
        // The callback runs before getMapAsync returns, so map[0] is set before the checks; the
        // one-element array lets the lambda assign it.
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        assertEquals(1, map[0].markers.size());
        Marker marker = map[0].markers.get(0);
        // One marker sits at fixed Delhi coordinates, and the camera is centred on it at zoom 8.
        assertEquals("Marker in Delhi", marker.title);
        assertEquals(28.5273342, marker.position.latitude, 1e-9);
        assertEquals(77.1389452, marker.position.longitude, 1e-9);
        assertEquals(28.5273342, map[0].cameraPosition.target.latitude, 1e-9);
        assertEquals(8.0f, map[0].cameraPosition.zoom, 0);
    }
}
