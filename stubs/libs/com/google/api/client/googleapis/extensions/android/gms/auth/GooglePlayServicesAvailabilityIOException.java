// Stand-in for google-api-client-android's GooglePlayServicesAvailabilityIOException (Play
// services, not on this machine): Play services are missing or out of date, with their status code.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityIOException extends UserRecoverableAuthIOException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityIOException(String message, Intent intent, int connectionStatusCode) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public final int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
