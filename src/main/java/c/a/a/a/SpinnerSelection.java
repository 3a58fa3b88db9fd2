package c.a.a.a;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Spinner.SearchableSpinner;

public class SpinnerSelection {
    // Whether the spinner's selected item is that text
    public static boolean isSelected(SearchableSpinner spinner, String text) {
        return text.equals(spinner.getSelectedItem());
    }
}
