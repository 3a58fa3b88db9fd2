/*
 * Reports a Dexter permission-request error as a short toast on the given activity, with the
 * error's text appended to a fixed message; nothing else is done with the error.
 */
package com.locator.app.shared.core.permission;

import android.app.Activity;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Tells the user when Dexter could not ask for the permissions.
 */
public class PermissionErrorListener implements PermissionRequestErrorListener {
    public final Activity activity;

    public PermissionErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity, "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
