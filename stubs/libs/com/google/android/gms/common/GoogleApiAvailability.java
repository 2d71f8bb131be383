// Stand-in for Play services' com.google.android.gms.common.GoogleApiAvailability (no Play
// services runtime is on this machine). It answers with `status`, which a caller may set: 1, say,
// for a device without Play services. It starts at 0, available, since what the app needs Play
// services for here, the account and the Calendar access, this machine has: the stand-in account
// credential and the Calendar stand-in of the court server. Codes 1-3 and 9 (missing, out of date,
// disabled, invalid) are those a user can resolve: their dialog's button asks the store for Play
// services, and the result comes back under the caller's request code.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static int status = 0;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // The context is ignored here, unlike the Play services class, which checks the Play
        // services installed on the device.
        return status;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("This app won't run without Google Play services (" + errorCode + ").");
        if (isUserResolvableError(errorCode)) {
            builder.setPositiveButton("Get Google Play services", (dialog, which) -> activity.startActivityForResult(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")), requestCode));
        }
        return builder.create();
    }
}
