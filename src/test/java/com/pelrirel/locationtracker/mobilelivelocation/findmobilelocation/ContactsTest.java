/*
 * Robolectric tests for the contacts screen behind READ_CONTACTS. The granted path registers a
 * content provider for the contacts authority and grants the permission first, so
 * ContactsPermissionListener starts the loader and the list fills with the provider's rows. The
 * denied path answers Dexter's own request activity with a denial, which leads through the
 * screen's dialog to the app settings. Dexter's static instance is cleared after every test so
 * each test gets a fresh one.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation;

import static com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.ScreenHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.MobileNumberActivity;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.SecondActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The contacts list behind the READ_CONTACTS permission. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The device's contacts: two people. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and order, and always returns the same two
            // names, already in alphabetical order.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Asha Rao"});
            cursor.addRow(new Object[]{"Ben Cole"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are accepted and do nothing; the screen only reads.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void resetDexter() {
        // Dexter keeps itself in a static field; nulling it keeps one test's request state from
        // carrying into the next.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }

    @Test
    public void grantedListsTheContactsByName() throws Exception {
        // The provider and the grant must be in place before the screen starts, because the
        // listener starts the loader right away.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MobileNumberActivity contacts = start(MobileNumberActivity.class);
        // The loader delivers its rows asynchronously, so the test waits until the adapter holds
        // both before it lays out the list.
        waitFor(() -> contacts.contactAdapter.getItemCount() == 2);
        contacts.contactList.measure(0, 0);
        // The list is measured and laid out by hand so that its row views exist; 480 by 800 leaves
        // room for both rows.
        contacts.contactList.layout(0, 0, 480, 800);
        assertEquals("Asha Rao", ((TextView) contacts.contactList.getChildAt(0)).getText().toString());
        assertEquals("Ben Cole", ((TextView) contacts.contactList.getChildAt(1)).getText().toString());
        contacts.onBackPressed();
        assertOpens(SecondActivity.class);
    }

    @Test
    public void permanentlyDeniedLeadsToTheAppSettings() {
        // Without a grant, Dexter opens its own DexterActivity to ask for the permission.
        MobileNumberActivity contacts = start(MobileNumberActivity.class);
        DexterActivity dexter = opened(DexterActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // The request is answered with a denial. The listener receives this as a permanent denial
        // and asks the screen for its settings dialog.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("GOTO SETTINGS", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the app-details settings for this package.
        Intent settings = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + contacts.getPackageName(), settings.getDataString());
        // The loader never started, so the adapter stays empty.
        assertEquals(0, contacts.contactAdapter.getItemCount());
    }
}
