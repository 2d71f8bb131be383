package pk.gov.valletia.lhccasemanagement;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import com.google.api.services.calendar.Calendar;

import com.google.api.client.util.ExponentialBackOff;
import com.google.api.client.util.DateTime;

import com.google.api.services.calendar.model.EventAttendee;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;
import com.google.api.services.calendar.model.EventDateTime;
import com.google.api.services.calendar.model.EventReminder;

import com.google.api.client.http.HttpTransport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;

import pub.devrel.easypermissions.AfterPermissionGranted;

import com.google.android.gms.common.GoogleApiAvailability;

import pub.devrel.easypermissions.EasyPermissions;

import com.google.api.client.http.javanet.NetHttpTransport;

/**
 * Test screen that builds its UI in code. It lists the next 10 events of the primary calendar
 * through the Google Calendar API, then inserts a sample event. Request codes: 1000 account
 * picker, 1001 auth recovery, 1002 Play Services dialog, 1003 GET_ACCOUNTS permission.
 */
public class ActivityTestLogin extends Activity implements EasyPermissions.PermissionCallbacks {
    public GoogleAccountCredential credential;
    public TextView outputText;
    public Button callButton;
    public ProgressDialog progressDialog;
    /**
     * The only scope the credential is created with in onCreate.
     */
    public static final String[] CALENDAR_SCOPES = { "https://www.googleapis.com/auth/calendar" };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout activityLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        activityLayout.setLayoutParams(lp);
        activityLayout.setOrientation(LinearLayout.VERTICAL);
        activityLayout.setPadding(16, 16, 16, 16);

        ViewGroup.LayoutParams tlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        callButton = new Button(this);
        callButton.setText("Call Google Calendar API");
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getResultsFromApi only starts a task or a dialog and returns. The button is
                // therefore re-enabled at once, not when the call completes.
                callButton.setEnabled(false);
                outputText.setText("");
                getResultsFromApi();
                callButton.setEnabled(true);
            }
        });
        activityLayout.addView(callButton);

        outputText = new TextView(this);
        outputText.setLayoutParams(tlp);
        outputText.setPadding(16, 16, 16, 16);
        outputText.setVerticalScrollBarEnabled(true);
        outputText.setMovementMethod(new ScrollingMovementMethod());
        outputText.setText("Click the 'Call Google Calendar API' button to test the API.");
        activityLayout.addView(outputText);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Calling Google Calendar API ...");

        setContentView(activityLayout);

        // Initialize credentials.
        credential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Arrays.asList(CALENDAR_SCOPES))
                .setBackOff(new ExponentialBackOff());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case resumes getResultsFromApi once the step it launched is done. A result other
        // than RESULT_OK leaves the screen unchanged, except 1002, which shows a message.
        switch (requestCode) {
            case 1000:
                // Account picker result: remember the chosen account.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra("authAccount");
                    if (accountName != null) {
                        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
                        editor.putString("accountName", accountName);
                        editor.apply();
                        credential.setSelectedAccountName(accountName);
                        getResultsFromApi();
                    }
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    getResultsFromApi();
                }
                break;
            case 1002:
                if (resultCode != RESULT_OK) {
                    outputText.setText("This app requires Google Play Services. Please install Google Play Services on your device and relaunch this app.");
                } else {
                    getResultsFromApi();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is handled here. After a grant, EasyPermissions reruns chooseAccount through its
     * 1003 annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * A denial does nothing, so the user has to press the button again to be asked.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Attempt to call the API, after verifying that all the preconditions are
     * satisfied. The preconditions are: Google Play Services installed, an
     * account was selected and the device currently has online access. If any
     * of the preconditions are not satisfied, the app will prompt the user as
     * appropriate.
     */
    public final void getResultsFromApi() {
        // The checks run in this order. Each failing one starts its own resolution, and that
        // resolution's result path calls back into this method.
        if (! isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (credential.getSelectedAccountName() == null) {
            chooseAccount();
        } else if (! isDeviceOnline()) {
            outputText.setText("No network connection available.");
        } else {
            new CalendarTask(credential).execute();
        }
    }

    /**
     * Attempts to set the account used with the API credentials. If an account
     * name was previously saved it will use that one; otherwise an account
     * picker dialog will be shown to the user. Note that the setting the
     * account to use with the credentials object requires the app to have the
     * GET_ACCOUNTS permission, which is requested here if it is not already
     * present. The annotation indicates that this function will be rerun
     * automatically whenever the GET_ACCOUNTS permission is granted.
     */
    @AfterPermissionGranted(1003)
    private void chooseAccount() {
        // A previously saved account name skips the picker entirely.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.GET_ACCOUNTS)) {
            String accountName = getPreferences(Context.MODE_PRIVATE)
                    .getString("accountName", null);
            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
                getResultsFromApi();
            } else {
                // Start a dialog from which the user can choose an account
                startActivityForResult(
                        credential.newChooseAccountIntent(),
                        1000);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            EasyPermissions.requestPermissions(
                    this,
                    "This app needs to access your Google account (via Contacts).",
                    1003,
                    Manifest.permission.GET_ACCOUNTS);
        }
    }

    /**
     * Checks whether the device currently has a network connection.
     * @return true if the device has a network connection, false otherwise.
     */
    public final boolean isDeviceOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Check that Google Play services APK is installed and up to date.
     * @return true if Google Play Services is available and up to
     *     date on this device; false otherwise.
     */
    public final boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        // Only status code 0 counts as available. Any other code sends getResultsFromApi to
        // acquireGooglePlayServices.
        return connectionStatusCode == 0;
    }

    /**
     * Attempt to resolve a missing, out-of-date, invalid or disabled Google
     * Play Services installation via a user dialog, if possible.
     */
    public final void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        // An unresolvable code shows nothing, so the call attempt ends silently.
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showPlayServicesErrorDialog(connectionStatusCode);
        }
    }

    /**
     * Display an error dialog showing that Google Play Services is missing
     * or out of date.
     * @param connectionStatusCode code describing the presence (or lack of)
     *     Google Play Services on this device.
     */
    public void showPlayServicesErrorDialog(final int connectionStatusCode) {
        // The dialog's outcome returns through onActivityResult with request code 1002.
        Dialog dialog = GoogleApiAvailability.getInstance()
                .getErrorDialog(
                        ActivityTestLogin.this,
                        connectionStatusCode,
                        1002);
        dialog.show();
    }

    /**
     * An asynchronous task that handles the Google Calendar API call.
     * Placing the API calls in their own task ensures the UI stays responsive.
     */
    public class CalendarTask extends AsyncTask<Void, Void, List<String>> {
        /**
         * The service is built in the constructor, on the thread that creates the task. Only the
         * network calls run in doInBackground.
         */
        public Calendar calendarService = null;
        public Exception exception = null;

        /**
         * Each task gets a new transport and service. An AsyncTask can execute only once, so every
         * button press creates a new one.
         */
        public CalendarTask(GoogleAccountCredential credential) {
            HttpTransport transport = new NetHttpTransport();
            JsonFactory jsonFactory = GsonFactory.getDefaultInstance();
            calendarService = new Calendar.Builder(transport, jsonFactory, credential)
                    .setApplicationName("Google Calendar API Android Quickstart")
                    .build();
        }

        /**
         * Background task to call Google Calendar API.
         * @param params no parameters needed for this task.
         */
        @Override
        public List<String> doInBackground(Void... params) {
            // On failure the exception is kept and the task cancelled. onCancelled then runs
            // instead of onPostExecute and chooses the recovery step.
            try {
                return fetchEventStrings();
            } catch (Exception e) {
                exception = e;
                cancel(true);
                return null;
            }
        }

        /**
         * Fetch a list of the next 10 events from the primary calendar.
         * @return List of strings describing returned events.
         * @throws IOException
         */
        public final List<String> fetchEventStrings() throws IOException {
            // List the next 10 events from the primary calendar.
            DateTime now = new DateTime(System.currentTimeMillis());
            List<String> eventStrings = new ArrayList<String>();

            // setSingleEvents(true) expands recurring events into instances, which ordering by
            // startTime needs.
            Events events = calendarService.events().list("primary")
                    .setMaxResults(10)
                    .setTimeMin(now)
                    .setOrderBy("startTime")
                    .setSingleEvents(true)
                    .execute();

            List<Event> items = events.getItems();

            for (Event event : items) {
                DateTime start = event.getStart().getDateTime();
                // All-day events carry only a date, not a dateTime, so the date is used instead.
                if (start == null) {
                    start = event.getStart().getDate();
                }
                eventStrings.add(
                        String.format("%s (%s)", event.getSummary(), start));
            }

            // The insert runs after listing, so the new event is not in the returned strings. Its
            // IOException is caught inside and does not cancel the task.
            createSampleEvent(credential, calendarService);
            return eventStrings;
        }

        @Override
        public void onPreExecute() {
            outputText.setText("");
        }

        @Override
        public void onPostExecute(List<String> output) {
            // A null result and an empty calendar both show the same message.
            if (output == null || output.size() == 0) {
                outputText.setText("No results returned.");
            } else {
                // The header is inserted at index 0 of the returned list before the lines are
                // joined with newlines.
                output.add(0, "Data retrieved using the Google Calendar API:");
                outputText.setText(TextUtils.join("\n", output));
            }
        }

        @Override
        public void onCancelled() {
            // Play Services problems show the resolution dialog (1002), and recoverable auth
            // problems launch the consent screen (1001). Both results re-enter getResultsFromApi,
            // while any other exception only shows its message.
            if (exception != null) {
                if (exception instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesErrorDialog(((GooglePlayServicesAvailabilityIOException) exception).getConnectionStatusCode());
                } else if (exception instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(
                            ((UserRecoverableAuthIOException) exception).getIntent(),
                            1001);
                } else {
                    outputText.setText("The following error occurred:\n"
                            + exception.getMessage());
                }
            } else {
                outputText.setText("Request cancelled.");
            }
        }
    }

    /**
     * Builds a fixed event with a daily recurrence, two attendees and custom reminders, then
     * inserts it into the primary calendar.
     */
    public void createSampleEvent(GoogleAccountCredential credential, Calendar service) {

        Event event = new Event()
                .setSummary("Event- April 2016")
                .setLocation("Dhaka")
                .setDescription("New Event 1");

        // Start and end share the same offset and are 30 minutes apart: 18:10 to 18:40.
        DateTime startDateTime = new DateTime("2016-04-17T18:10:00+06:00");
        EventDateTime start = new EventDateTime()
                .setDateTime(startDateTime)
                .setTimeZone("Asia/Dhaka");
        event.setStart(start);

        DateTime endDateTime = new DateTime(  "2016-04-17T18:40:00+06:00");
        EventDateTime end = new EventDateTime()
                .setDateTime(endDateTime)
                .setTimeZone("Asia/Dhaka");
        event.setEnd(end);

        // COUNT=2 limits the daily series to two occurrences.
        String[] recurrence = new String[] {"RRULE:FREQ=DAILY;COUNT=2"};
        event.setRecurrence(Arrays.asList(recurrence));

        EventAttendee[] attendees = new EventAttendee[] {
                new EventAttendee().setEmail("first.guest@calendar.example"),
                new EventAttendee().setEmail("second.guest@calendar.example"),
        };
        event.setAttendees(Arrays.asList(attendees));


        // Minutes before start: 24 * 60 = 1440, one day ahead by email, and 10 minutes ahead as a
        // popup. useDefault(false) makes these replace the calendar's default reminders.
        EventReminder[] reminderOverrides = new EventReminder[] {
                new EventReminder().setMethod("email").setMinutes(24 * 60),
                new EventReminder().setMethod("popup").setMinutes(10),
        };
        Event.Reminders reminders = new Event.Reminders()
                .setUseDefault(false)
                .setOverrides(Arrays.asList(reminderOverrides));
        event.setReminders(reminders);

        String calendarId = "primary";
        try {
            event = service.events().insert(calendarId, event).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only when the insert succeeded, so event holds the server's response.
        System.out.printf("Event created: %s\n", event.getHtmlLink());

    }
}
