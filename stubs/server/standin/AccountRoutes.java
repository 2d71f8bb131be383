/*
 * Part of the stand-in court server (see CourtServer): the start and account endpoints.
 */
package standin;

import static app.util.ApiClient.STATUS_SUCCESS;
import static app.util.ApiClient.STATUS_ZERO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.ApiClient;

class AccountRoutes {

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
    }
}
