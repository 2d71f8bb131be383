/*
 * Shows simple AlertDialogs through one lazily created DialogHelper. Each method builds and shows
 * its dialog right away; a null title leaves the title out. If the context's window is no longer
 * valid, show() throws BadTokenException, which is caught and printed, so no dialog appears and
 * nothing reaches the caller.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {

    public static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }

        return instance;
    }

    public void showOkDialog(Context context, String title, String message, DialogClickListener positiveButtonOnClickListener, boolean cancelable) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setPositiveButton("OK", positiveButtonOnClickListener);
            builder.setCancelable(cancelable);
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    public void showConfirmDialog(Context context, String title, String message,
            DialogClickListener positiveButtonOnClickListener,
            DialogClickListener negativeButtonOnClickListener, boolean cancelable) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            // "Maybe Later" fills the positive-button slot and "Yes" the negative one, but "Yes"
            // still runs the listener passed as positiveButtonOnClickListener, so callers pass the
            // "Yes" handler first.
            builder.setPositiveButton("Maybe Later", negativeButtonOnClickListener);
            builder.setNegativeButton("Yes", positiveButtonOnClickListener);
            builder.setCancelable(cancelable);
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void showSignInDialog(Context context, String title, String message,
            DialogClickListener positiveButtonOnClickListener,
            DialogClickListener negativeButtonOnClickListener, boolean cancelable) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (title != null) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setPositiveButton("Sign in", positiveButtonOnClickListener);
            builder.setNegativeButton("Cancel", negativeButtonOnClickListener);
            builder.setCancelable(cancelable);
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain subtype of DialogInterface.OnClickListener, so any handler of that shape can be
     * passed to these methods.
     */
    public interface DialogClickListener extends DialogInterface.OnClickListener {}
}
