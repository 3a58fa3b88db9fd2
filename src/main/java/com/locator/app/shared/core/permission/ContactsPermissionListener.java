/*
 * Handles the result of a Dexter request for the contacts permission on MobileNumberActivity. When
 * every requested permission is granted, it starts the activity's loader, with the activity itself
 * as the callbacks. When any permission is permanently denied, it asks the activity for its
 * settings dialog. A rationale request is just continued, so the system prompt still appears.
 */
package com.locator.app.shared.core.permission;

import androidx.loader.app.LoaderManager;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pelrirel.locationtracker.mobilelivelocation.findmobilelocation.Activity.MobileNumberActivity;

import java.util.List;

/**
 * Loads the contacts once READ_CONTACTS is granted; leads to the app settings when it is denied for good.
 */
public class ContactsPermissionListener implements MultiplePermissionsListener {
    public final MobileNumberActivity activity;

    public ContactsPermissionListener(MobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Loader id 1 with no arguments; initLoader reuses a loader that already has this id
            // instead of restarting it.
            LoaderManager.getInstance(activity).initLoader(1, null, activity);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
