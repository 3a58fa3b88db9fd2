package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Spinner;

public class SpinnerSelection {
    // Whether the spinner's selected item is that text
    public static boolean isSelected(SearchableSpinner spinner, String text) {
        // Called on text, not on the selected item, so a spinner with no selection gives false;
        // text must not be null.
        return text.equals(spinner.getSelectedItem());
    }
}
