// Stand-in for Play services' com.google.android.gms.common.GoogleApiAvailability (Play services
// are not on this machine). The stand-ins need none of it, so it reports them available (0); any
// other code has no resolution here, and its dialog only says so.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (" + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
