/*
 * Tests three tool screens, each built and settled through ScreenHelper.start. The STD codes list
 * must have one row per entry of Search_Number.countryNames, starting with "+91(India)". The black
 * list is filled through a helper that types into the number field and taps Add. The test checks
 * that a blank entry is ignored, that new instances of the screen see the same numbers, and that
 * tapping a row deletes that number for later instances too. The caller info screen's back arrow
 * must open SecondActivity.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.CallerinfoActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.STDCodes_Activity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.Search_Number;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SecondActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.CallBlock.activity.EditBlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** STD / ISD codes, the call block list and the caller info screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void stdCodesListsTheAppsDiallingCodes() {
        STDCodes_Activity codes = start(STDCodes_Activity.class);
        ListAdapter list = ((ListView) codes.findViewById(R.id.code_list)).getAdapter();
        assertEquals(Search_Number.countryNames.length, list.getCount());
        assertEquals("+91(India)", list.getItem(0));
    }

    private static ListAdapter blackList(EditBlackListActivity screen) {
        return ((ListView) screen.findViewById(R.id.black_list)).getAdapter();
    }

    /**
     * click idles the main looper, so the list has been updated before the caller reads its count.
     */
    private static void add(EditBlackListActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.black_list_number)).setText(number);
        click(screen, R.id.add_number);
    }

    @Test
    public void blackListAddsRemovesAndKeepsNumbersButNoEmptyOne() {
        EditBlackListActivity blocks = start(EditBlackListActivity.class);
        // A string of only spaces counts as empty and must not be added.
        add(blocks, "  ");
        assertEquals(0, blackList(blocks).getCount());
        add(blocks, "+911234567890");
        add(blocks, "5550100");
        assertEquals(2, blackList(blocks).getCount());

        // A new activity instance still shows 2 rows, so the numbers were kept outside the first
        // instance.
        EditBlackListActivity again = start(EditBlackListActivity.class);
        assertEquals(2, blackList(again).getCount());
        ListView list = again.findViewById(R.id.black_list);
        // Tapping position 0 removes the first number added, leaving "5550100". The third start
        // below shows that the removal was kept as well.
        list.performItemClick(null, 0, 0);
        assertEquals(1, blackList(again).getCount());
        assertEquals("5550100", blackList(again).getItem(0));
        assertEquals(1, blackList(start(EditBlackListActivity.class)).getCount());
    }

    @Test
    public void callerInfoBackArrowOpensTheToolsMenu() {
        CallerinfoActivity info = start(CallerinfoActivity.class);
        click(info, R.id.back);
        assertOpens(SecondActivity.class);
    }
}
