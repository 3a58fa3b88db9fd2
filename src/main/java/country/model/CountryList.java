package country.model;

import android.util.Log;

import java.util.ArrayList;

public class CountryList extends ArrayList<Country> {

    // Returns the 1-based position of the ISO code in the shared country list, or -1 if it is not there
    public int findIsoIndex(String mIso) {
        int idx = -1;
        for (int i = 0; i < SharedCountries.list.size(); i++) {
            // Searches SharedCountries.list, not this list's own items, case-insensitively.
            if (SharedCountries.list.get(i).iso.toUpperCase().equals(mIso.toUpperCase())) {
                Log.e("gettingiso","get iso  : "+mIso+"    item iso : "+SharedCountries.list.get(i).iso+"    :::   "+i);
                // i+1 lines up with CountryAdapter rows, whose position 0 is the no-selection
                // item.
                idx = i+1;
                break;
            }
        }
        return idx;
    }
}
