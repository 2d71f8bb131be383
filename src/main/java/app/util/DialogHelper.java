package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {

    public static DialogHelper instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }

        return instance;
    }

    public void showOkDialog(Context context, String title, String message, DialogClickListener positiveButtonOnClickListener, boolean cancelable) {

        // show() throws BadTokenException when the context's window is no longer valid, for
        // example after the activity has finished. The dialog is then skipped instead of crashing
        // the app.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // A null title is never passed on, so the dialog has no title.
            if (title != null) {
                builder.l(title);
            }
            builder.g(message);
            builder.j("OK", positiveButtonOnClickListener);
            builder.d(cancelable);
            builder.a().show();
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
                builder.l(title);
            }
            builder.g(message);
            builder.j("Maybe Later", negativeButtonOnClickListener);
            builder.h("Yes", positiveButtonOnClickListener);
            builder.d(cancelable);
            builder.a().show();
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
                builder.l(title);
            }
            builder.g(message);
            builder.j("Sign in", positiveButtonOnClickListener);
            builder.h("Cancel", negativeButtonOnClickListener);
            builder.d(cancelable);
            builder.a().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets callers pass a plain DialogInterface click handler under this helper's own type.
     */
    public interface DialogClickListener extends DialogInterface.OnClickListener {}
}
