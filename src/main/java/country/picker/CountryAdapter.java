/*
 * Country list adapter where row 0 is a "no selection" placeholder and row n shows country n-1
 * with its flag, name and dial code. countries is the list now shown and allCountries the full
 * list; both start as the same object. CountryFilter matches names against allCountries without
 * regard to case, and publishResults swaps the result into countries. Because of the placeholder,
 * every list index is one less than its row position. Flags are looked up by drawable name at run
 * time.
 */
package country.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import callback.ListenerMarker;
import country.model.Country;
import country.model.CountryList;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class CountryAdapter extends ArrayAdapter implements Filterable, ListenerMarker {
    public CountryList countries;
    public CountryList allCountries;
    /**
     * One filter instance per adapter, returned by getFilter.
     */
    public CountryFilter filter = new CountryFilter();
    public Context context;
    public CountryAdapter(Context context, CountryList countries) {
        super(context, R.layout.view_list_item);
        this.context = context;
        this.countries = countries;
        // Both fields point at the same list until a filter result replaces countries. Filtering
        // always searches allCountries, so narrowing the text never loses countries for later
        // searches.
        this.allCountries = countries;
    }

    public View createItemView(int position) {
        View view;

        if (position == 0) {
            view = View.inflate(context, R.layout.view_list_no_selection_item, null);
        } else {
            view = View.inflate(context, R.layout.item_country, null);

            ImageView flagImage =
                (ImageView) view.findViewById(R.id.intl_phone_edit__country__item_image);
            TextView name =
                (TextView) view.findViewById(R.id.intl_phone_edit__country__item_name);
            TextView dialcode =
                (TextView) view.findViewById(R.id.intl_phone_edit__country__item_dialcode);
            // position - 1 maps the row to a list index because row 0 is the placeholder.
            flagImage.setImageResource(getFlagResId(countries.get(position - 1)));
            name.setText(countries.get(position - 1).name);
            dialcode.setText("(" + String.format("+%s", countries.get(position - 1).dialCode) + ")");
        }

        return view;
    }

    @Override public int getCount() {
        // Adds one row for the placeholder, so 5 countries give a count of 6. A null list gives 0,
        // which means no placeholder either.
        return countries == null ? 0 : countries.size() + 1;
    }

    @Override public Object getItem(int position) {
        // Position 0 and a null list both return null. Position 3 returns the name of
        // countries.get(2).
        if (countries != null && position > 0)
        {
            return countries.get(position - 1).name;

        }
        return null;
    }

    @Override public long getItemId(int position) {
        return countries == null && position > 0 ? countries.get(position).hashCode() : -1;
    }

    /**
     * A fresh row is inflated on every call; the recycled view passed in is overwritten, not
     * reused.
     */
    @Override public View getView(int position, View view, ViewGroup parent) {
        if (position == 0) {
            view = View.inflate(context, R.layout.view_list_no_selection_item, null);
        } else {
            view = View.inflate(context, R.layout.item_country, null);

            ImageView flagImage =
                (ImageView) view.findViewById(R.id.intl_phone_edit__country__item_image);
            TextView name =
                (TextView) view.findViewById(R.id.intl_phone_edit__country__item_name);
            TextView dialcode =
                (TextView) view.findViewById(R.id.intl_phone_edit__country__item_dialcode);
            flagImage.setImageResource(getFlagResId(countries.get(position - 1)));
            name.setText(countries.get(position - 1).name);
            dialcode.setText("(" + String.format("+%s", countries.get(position - 1).dialCode) + ")");
        }

        return view;
    }

    @Override public Filter getFilter() {
        return filter;
    }

    public final int getFlagResId(Country c) {
        // An iso of "DE" gives "country_de". getIdentifier returns 0 when no drawable has that
        // name.
        String drawableName = "country_" + c.iso.toLowerCase();
        return getContext().getResources()
            .getIdentifier(drawableName, "drawable", getContext().getPackageName());
    }

    public class CountryFilter extends Filter {

        /**
         * Filter runs this on a worker thread. It only reads allCountries and builds a new list,
         * leaving countries untouched until publishResults.
         */
        @Override public FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            // An empty or null constraint restores the full list instead of filtering it down to
            // nothing.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.count = allCountries.size();
                filterResults.values = allCountries;
                return filterResults;
            }

            CountryList filteredCountries = new CountryList();
            for (Country c : allCountries) {
                // A case-insensitive substring match, so "an" keeps both "Canada" and "France".
                if (c.name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filteredCountries.add(c);
                }
            }

            filterResults.count = filteredCountries.size();
            filterResults.values = filteredCountries;
            return filterResults;
        }

        @Override public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. Replacing countries changes what getCount and getView see,
            // and notifyDataSetChanged makes the list redraw with the new rows.
            countries = (CountryList) results.values;
            notifyDataSetChanged();
        }
    }
}
