package country.model;

import android.util.Log;

import c.b.b.c.v.u;

import java.util.ArrayList;

public class CountryList extends ArrayList<Country> {

    // Returns the 1-based position of the ISO code in the shared country list, or -1 if it is not there
    public int findIsoIndex(String mIso) {
        int idx = -1;
        for (int i = 0; i < u.a.size(); i++) {
            if (((Country) u.a.get(i)).iso.toUpperCase().equals(mIso.toUpperCase())) {
                Log.e("gettingiso","get iso  : "+mIso+"    item iso : "+u.a.get(i).iso+"    :::   "+i);
                idx = i+1;
                break;
            }
        }
        return idx;
    }
}
