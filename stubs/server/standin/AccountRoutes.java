/*
 * Part of the stand-in court server (see CourtServer): the start and account endpoints, sign-up and
 * its verification code, sign-in, passwords, the account and the user's notifications. A code is
 * printed to standard output, as the court's SMS gateway would deliver it, and kept in the user's
 * entry ("code") until it is used.
 */
package standin;

import static app.util.ApiClient.STATUS_SUCCESS;
import static app.util.ApiClient.STATUS_VERIFY;
import static app.util.ApiClient.STATUS_ZERO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.ApiClient;

/**
 * Registers the account handlers on the shared CourtServer: sign-up, verification codes, sign-in
 * and sign-out, passwords, account details, notifications and the count of cause-list dates from
 * today on, with dates compared as yyyy-MM-dd text. The handlers look up the user by mobile number
 * in court.data, change that entry in place, and answer with a status object from
 * CourtServer.status. Sign-up creates an unverified entry or reuses one that is not yet verified,
 * then stores a four-digit code under "code". Verifying or resetting the password must match that
 * code, and a match removes it. Notifications are kept in one array per mobile number, which is
 * created empty when first read, and opening a notification sets its isViewed flag.
 */
class AccountRoutes {

    /** The notification detail's status for a notification the server no longer has. */
    static final int STATUS_GONE = 3;

    final SecureRandom random = new SecureRandom();

    AccountRoutes(final CourtServer court) {
        // The number of cause-list dates from today on.
        court.route(ApiClient.datesEndpoint, request -> {
            if (court.user(request.param("mobileno")) == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            int dates = 0;
            for (JsonElement date : court.data.getAsJsonArray("dates")) {
                if (date.getAsString().compareTo(today) >= 0) {
                    dates++;
                }
            }
            JsonObject reply = CourtServer.status(STATUS_SUCCESS, "Dates loaded.");
            reply.addProperty("data", dates);
            return reply;
        });

        court.route(ApiClient.logoutApiPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            user.remove("key");
            return CourtServer.status(STATUS_SUCCESS, "Signed out.");
        });

        court.route(ApiClient.registerApiPath, request -> {
            String mobileNo = request.param("mobileno");
            if (!mobileNo.matches("\\d{11}") || request.param("password").length() < 5) {
                return CourtServer.status(STATUS_ZERO, "Enter a mobile number of 11 digits and a password of at least 5 characters.");
            }
            JsonObject user = court.user(mobileNo);
            if (user != null && user.get("verified").getAsBoolean()) {
                return CourtServer.status(STATUS_ZERO, "This mobile number is already registered.");
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobileno", mobileNo);
                user.addProperty("name", "");
                user.addProperty("nic", "");
                user.addProperty("hcregno", "");
                user.addProperty("verified", false);
                court.data.getAsJsonArray("users").add(user);
            }
            user.addProperty("password", request.param("password"));
            user.addProperty("key", request.param("key"));
            sendCode(user);
            return CourtServer.status(STATUS_VERIFY, "A verification code has been sent to " + mobileNo + ".");
        });

        court.route(ApiClient.verifyApiPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null || !user.has("code") || !user.get("code").getAsString().equals(request.param("code"))) {
                return CourtServer.status(STATUS_ZERO, "The verification code is not correct.");
            }
            user.remove("code");
            user.addProperty("verified", true);
            return CourtServer.status(STATUS_SUCCESS, "Your mobile number has been verified.");
        });

        court.route(ApiClient.resendCodePath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            sendCode(user);
            return CourtServer.status(STATUS_SUCCESS, "A new code has been sent to " + request.param("mobileno") + ".");
        });

        court.route(ApiClient.loginApiPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
                return CourtServer.status(STATUS_ZERO, "The mobile number or password is not correct.");
            }
            if (!user.get("verified").getAsBoolean()) {
                if (!user.has("code")) {
                    sendCode(user);
                }
                return CourtServer.status(STATUS_VERIFY, "Please verify your mobile number.");
            }
            user.addProperty("key", request.param("key"));
            JsonObject userInfo = new JsonObject();
            for (String field : new String[] {"name", "hcregno", "nic"}) {
                userInfo.add(field, user.get(field));
            }
            JsonObject data = new JsonObject();
            data.add("notifications", notifications(court, user));
            data.add("userInfo", userInfo);
            JsonObject reply = CourtServer.status(STATUS_SUCCESS, "Signed in.");
            reply.add("data", data);
            return reply;
        });

        court.route(ApiClient.resetApiPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            sendCode(user);
            return CourtServer.status(STATUS_SUCCESS, "A code has been sent to " + request.param("mobileno") + ".");
        });

        court.route(ApiClient.resetPasswordPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null || !user.has("code") || !user.get("code").getAsString().equals(request.param("code"))) {
                return CourtServer.status(STATUS_ZERO, "The code is not correct.");
            }
            if (request.param("newpassword").length() < 5) {
                return CourtServer.status(STATUS_ZERO, "The password must be at least 5 characters long.");
            }
            user.remove("code");
            user.addProperty("password", request.param("newpassword"));
            return CourtServer.status(STATUS_SUCCESS, "Your password has been reset. Please sign in.");
        });

        court.route(ApiClient.changePasswordPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null || !user.get("password").getAsString().equals(request.param("oldpassword"))) {
                return CourtServer.status(STATUS_ZERO, "The old password is not correct.");
            }
            if (request.param("newpassword").length() < 5) {
                return CourtServer.status(STATUS_ZERO, "The password must be at least 5 characters long.");
            }
            user.addProperty("password", request.param("newpassword"));
            return CourtServer.status(STATUS_SUCCESS, "Your password has been changed.");
        });

        // The app sends the number as it shows it, e.g. 0300-1234567, and "" for the fields it
        // doesn't edit, which keep their values.
        court.route(ApiClient.accountApiPath, request -> {
            String mobileNo = request.param("mobileno").replaceAll("\\D", "");
            JsonObject user = court.user(mobileNo);
            if (user == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            user.addProperty("name", request.param("name"));
            if (!request.param("nic").isEmpty()) {
                user.addProperty("nic", request.param("nic"));
            }
            if (!request.param("hc_regno").isEmpty()) {
                user.addProperty("hcregno", request.param("hc_regno"));
            }
            return CourtServer.status(STATUS_SUCCESS, "Your account has been updated.");
        });

        // The message is the number of unread notifications, which the app stores as its count.
        court.route(ApiClient.notificationsApiPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            JsonArray list = notifications(court, user);
            int unread = 0;
            for (JsonElement notification : list) {
                if (!notification.getAsJsonObject().get("isViewed").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject reply = CourtServer.status(STATUS_SUCCESS, String.valueOf(unread));
            reply.add("data", list);
            return reply;
        });

        // Opening a notification marks it read. A cause-list one gives its case.
        court.route(ApiClient.notificationDetailPath, request -> {
            JsonObject user = court.user(request.param("mobileno"));
            if (user == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            for (JsonElement element : notifications(court, user)) {
                JsonObject notification = element.getAsJsonObject();
                if (notification.get("notificationId").getAsString().equals(request.param("id"))) {
                    notification.addProperty("isViewed", true);
                    JsonObject data = notification;
                    if (notification.get("category").getAsString().equals(ApiClient.CATEGORY_CAUSE_LIST + "")) {
                        data = findCase(court, notification.get("row_id").getAsString());
                    }
                    if (data == null) {
                        break;
                    }
                    JsonObject reply = CourtServer.status(STATUS_SUCCESS, "");
                    reply.add("data", data);
                    return reply;
                }
            }
            return CourtServer.status(STATUS_GONE, "This notification is no longer available.");
        });
    }

    /** Makes a new code for the user and sends it by SMS: here it is printed. */
    void sendCode(JsonObject user) {
        String code = String.format(Locale.ENGLISH, "%04d", random.nextInt(10000));
        user.addProperty("code", code);
        System.out.println("SMS to " + user.get("mobileno").getAsString() + ": your verification code is " + code);
    }

    /** The user's notifications, kept under "notifications" by mobile number. */
    static JsonArray notifications(CourtServer court, JsonObject user) {
        JsonObject all = court.data.getAsJsonObject("notifications");
        String mobileNo = user.get("mobileno").getAsString();
        if (!all.has(mobileNo)) {
            all.add(mobileNo, new JsonArray());
        }
        return all.getAsJsonArray(mobileNo);
    }

    static JsonObject findCase(CourtServer court, String rowId) {
        for (JsonElement found : court.data.getAsJsonArray("cases")) {
            if (found.getAsJsonObject().get("row_id").getAsString().equals(rowId)) {
                return found.getAsJsonObject();
            }
        }
        return null;
    }
}
