package country.picker;

import android.widget.PopupWindow;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Spinner.SearchableSpinner;

/**
 *<p>A helper class to just using to detect when the PopUpWindow is dismissing.
 * Use this class to make callback to the Spinner to close</p>
 */
public class SpinnerDismissListener implements PopupWindow.OnDismissListener {

    /**
     * Spinner told when the popup closes.
     */
    public final SearchableSpinner spinner;

    public SpinnerDismissListener(SearchableSpinner searchableSpinner) {
        spinner = searchableSpinner;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onDismiss() {
        // Forwards every popup dismissal, however it was triggered.
        spinner.onPopupDismissed();
    }
}
