/*
 * Example run of the country picker. It builds a four-country list, stores it in
 * SharedCountries.list and wraps it in a CountryAdapter. It then prints every row, filters by
 * "united", waits for the result and prints the rows again. Last, it prints the index findIsoIndex
 * gives for "GB". The JUnit test only calls run with System.out, so running it shows the output.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import country.model.Country;
import country.model.CountryList;
import country.model.SharedCountries;
import country.picker.CountryAdapter;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;

/**
 * The country picker part in use: fills the shared country list, hands it to a CountryAdapter,
 * shows its rows, filters them by a typed text and finds a country's place with findIsoIndex.
 * Run it with: mvn -q test -Dtest=CountryPickerExample
 */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerExample {

    @Test
    public void example() throws Exception {
        run(RuntimeEnvironment.getApplication(), System.out);
    }

    public static void run(Context context, PrintStream out) throws InterruptedException {
        CountryList countries = new CountryList();
        countries.add(new Country("India", "in", 91));
        countries.add(new Country("Indonesia", "id", 62));
        countries.add(new Country("United Kingdom", "gb", 44));
        countries.add(new Country("United States", "us", 1));
        SharedCountries.list = countries;

        CountryAdapter adapter = new CountryAdapter(context, countries);
        out.println("All countries:");
        printRows(adapter, out);

        boolean[] filtered = {false};
        // Android's Filter works on a background thread and delivers its result through the main
        // looper. The lambda can't assign a local variable, so it flips a one-element array that
        // the loop below polls while idling the looper.
        adapter.getFilter().filter("united", count -> filtered[0] = true);
        while (!filtered[0]) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        out.println("Typed \"united\":");
        printRows(adapter, out);

        out.println("Place of GB: " + countries.findIsoIndex("GB"));
    }

    private static void printRows(CountryAdapter adapter, PrintStream out) {
        for (int position = 0; position < adapter.getCount(); position++) {
            View row = adapter.getView(position, null, null);
            // The adapter's first row is itself a TextView. The other rows hold separate name and
            // dial-code views, looked up by id.
            if (position == 0) {
                out.println("  " + ((TextView) row).getText());
            } else {
                out.println("  " + ((TextView) row.findViewById(R.id.intl_phone_edit__country__item_name)).getText()
                        + " " + ((TextView) row.findViewById(R.id.intl_phone_edit__country__item_dialcode)).getText());
            }
        }
    }
}
