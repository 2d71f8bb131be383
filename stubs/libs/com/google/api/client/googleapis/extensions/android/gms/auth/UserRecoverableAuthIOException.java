// Stand-in for google-api-client-android's UserRecoverableAuthIOException (Google sign-in through
// Play services, not on this machine): an auth failure the user can resolve through an intent.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import java.io.IOException;

public class UserRecoverableAuthIOException extends IOException {
    private final Intent intent;

    /**
     * Holds the intent itself with no UserRecoverableAuthException as cause, unlike the library,
     * which takes the intent from that cause.
     */
    public UserRecoverableAuthIOException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public final Intent getIntent() {
        return intent;
    }
}
