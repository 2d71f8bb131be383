// Stand-in for google-api-client-android's GoogleAccountCredential (Google sign-in through Play
// services, not on this machine). It fetches no token: it initializes each request by sending the
// chosen account as the bearer and by pointing the request from https://www.googleapis.com/ at the
// app's base address (ActivitySplash.newAPIsURL(), the setting LHC_BASE_URL), where the Calendar
// stand-in answers.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.util.BackOff;

import java.util.Collection;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;

public class GoogleAccountCredential implements HttpRequestInitializer {
    public static final String GOOGLE_APIS_URL = "https://www.googleapis.com/";

    private String accountName;
    // Kept as given; with no token to fetch, nothing retries.
    private BackOff backOff;

    /**
     * Context and scopes are ignored, where the library's credential uses them to request OAuth
     * tokens.
     */
    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential();
    }

    public GoogleAccountCredential setBackOff(BackOff backOff) {
        this.backOff = backOff;
        return this;
    }

    public String getSelectedAccountName() {
        return accountName;
    }

    public GoogleAccountCredential setSelectedAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    // The picker returns the chosen name under "authAccount" (AccountManager.KEY_ACCOUNT_NAME).
    public Intent newChooseAccountIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                false, null, null, null, null);
    }

    @Override
    public void initialize(HttpRequest request) {
        String url = request.getUrl().build();
        if (url.startsWith(GOOGLE_APIS_URL)) {
            request.setUrl(new GenericUrl(ActivitySplash.newAPIsURL() + url.substring(GOOGLE_APIS_URL.length())));
        }
        request.getHeaders().setAuthorization("Bearer " + accountName);
    }
}
