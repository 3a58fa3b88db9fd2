/*
 * Contact screen that lists the display names of device contacts in a RecyclerView through
 * ContactAdapter. onCreate sets up the list and asks Dexter for READ_CONTACTS, giving this
 * activity to ContactsPermissionListener and PermissionErrorListener. A loader started with id 1
 * gets a CursorLoader over the contacts table. A finished load pushes its cursor into the adapter,
 * and a reset pushes null. showPermissionDialog and openAppSettings send the user to system
 * settings to grant permission. Back goes through an interstitial tagged "backpressed", after
 * which resultListener opens SecondActivity and finishes.
 */
package com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.app.ads.manager.core.AdLoader;
import com.locator.app.shared.core.adapter.ContactAdapter;
import callback.ResultListener;
import com.locator.app.shared.core.permission.ContactsPermissionListener;
import com.locator.app.shared.core.permission.PermissionErrorListener;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.R;

public class MobileNumberActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>
{

    public RecyclerView contactList;
    public ContactAdapter contactAdapter;
    public AdLoader adLoader;
    public ResultListener resultListener = new ResultListener() {
        public void onResult(int requestCode,String result, String result_value)
        {
            Log.e("calladreturn","::::::      "+result);
            // Only "backpressed" navigates; any other result string reaches the empty default and
            // is ignored.
            switch (result) {
                case "backpressed": {
                    Intent intent = new Intent(MobileNumberActivity.this, SecondActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                default:
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number);
        // The field starts null on each new instance, so the loader is always created here, bound
        // to resultListener.
        if(adLoader == null)
        {
            adLoader = new AdLoader(this,resultListener);
        }
        contactList =(RecyclerView) findViewById(R.id.recyclerViewContact);
        // Vertical and not reversed, so contacts appear top to bottom in cursor order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false);
        contactList.setLayoutManager(layoutManager);
        contactList.setItemAnimator(new DefaultItemAnimator());
        contactAdapter = new ContactAdapter();
        contactList.setAdapter(contactAdapter);
        // onSameThread makes Dexter call the permission listeners on the thread that called check,
        // which here is the main thread.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_CONTACTS)
                .withListener(new ContactsPermissionListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .onSameThread()
                .check();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Only id 1 is recognised; any other id returns null.
        if (id == 1)
        {
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            String[] projection = new String[] {ContactsContract.Contacts.DISPLAY_NAME};

            // With no selection, every contact row is returned. The empty selectionArgs array
            // matches no placeholders, and a null sort order leaves ordering to the provider's
            // default.
            return new CursorLoader(getApplicationContext(), uri, projection, null, new String[]{}, null);
        }
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Clears the adapter's cursor when the loader resets, so the list stops reading a cursor
        // the loader is releasing.
        contactAdapter.setCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        setContacts(data);
    }

    public void setContacts(Cursor data)
    {
        contactAdapter.setCursor(data);
    }

    /**
     * Shows a dialog that leads the user to the app settings to grant permissions.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // Cancels the dialog before leaving for settings, so it is not showing on return.
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Navigates to app settings page, where user can grant permissions.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name makes ACTION_APPLICATION_DETAILS_SETTINGS
        // open this app's own settings page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onBackPressed()
    {
        if(adLoader != null)
        {
            // Navigation to SecondActivity waits for the "backpressed" result in resultListener.
            adLoader.showInterstitial(0, "backpressed", "0", true);
        }
        else
        {
             super.onBackPressed();
            Intent intent = new Intent(MobileNumberActivity.this, SecondActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
