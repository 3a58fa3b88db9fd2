/*
 * Runs CountryPickerExample with the application context and captures everything it prints. It
 * checks the full listing, the listing filtered by "united" and the place found for GB, then looks
 * up codes directly on the shared list the example filled and on a newly built CountryList.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.app;
import static org.junit.Assert.assertEquals;

import country.model.CountryList;
import country.model.SharedCountries;

import launch.CountryPickerExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The country picker part, through its example. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    @Test
    public void listsFiltersAndFindsCountries() throws Exception {
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // The stream autoflushes and encodes in UTF-8, and the capture is decoded the same way, so
        // the printed text compares exactly.
        CountryPickerExample.run(app(), new PrintStream(shown, true, "UTF-8"));
        assertEquals("All countries:\n  No selection\n  India (+91)\n  Indonesia (+62)\n"
                + "  United Kingdom (+44)\n  United States (+1)\n"
                + "Typed \"united\":\n  No selection\n  United Kingdom (+44)\n  United States (+1)\n"
                + "Place of GB: 3\n", shown.toString("UTF-8"));
        // Places match the listing, where No selection takes index 0. "in" gives 1 and "US" gives
        // 4, so both lower-case and upper-case codes are found, and an absent code gives -1.
        assertEquals(-1, SharedCountries.list.findIsoIndex("fr"));
        assertEquals(1, SharedCountries.list.findIsoIndex("in"));
        assertEquals(4, new CountryList().findIsoIndex("US"));
    }
}
