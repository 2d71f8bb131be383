/*
 * Part of the stand-in court server (see CourtServer): the cause list, case and bench endpoints.
 * Data: "benches" and "bench_judges", the "cases" (each with its bench_id, cause-list type in case_type
 * and colour), and "followed": the row_ids each mobile number follows.
 */
package standin;

import static app.util.ApiClient.NOTIFICATION_BLUE;
import static app.util.ApiClient.NOTIFICATION_FOLLOWED;
import static app.util.ApiClient.NOTIFICATION_PRIMARY;
import static app.util.ApiClient.STATUS_SUCCESS;
import static app.util.ApiClient.STATUS_ZERO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.ApiClient;

/**
 * Registers the bench, cause-list, follow, my-cases, search and case-detail handlers on
 * CourtServer; they read "benches", "bench_judges", "cases" and the per-user "followed" row_id
 * arrays in court.data. The cause list keeps benches whose type matches, whose judge matches once
 * < and > become _, and whose seat contains the requested seat. It then filters cases by list
 * type, and by colour unless the type is urgent, and sorts them by date, court number and numeric
 * serial. Finally it groups them into days, each with one judge entry per run of equal court
 * numbers and its case total. Following toggles a row_id, and forUser marks the copies it returns
 * for that user; text reads a missing key as "".
 */
class CauseListRoutes {

    final CourtServer court;

    CauseListRoutes(final CourtServer court) {
        this.court = court;

        court.route(ApiClient.benchesApiPath, request -> {
            JsonObject data = new JsonObject();
            data.add("judges", court.data.getAsJsonArray("bench_judges").deepCopy());
            data.add("benches", court.data.getAsJsonArray("benches").deepCopy());
            return success("Benches loaded.", data);
        });

        // The cases of the benches of this type, judges and seat, of one cause-list type (and
        // colour, but for urgent), by day and then by court.
        court.route(ApiClient.causeListPath, request -> {
            List<String> benches = new ArrayList<>();
            for (JsonElement b : court.data.getAsJsonArray("benches")) {
                JsonObject bench = b.getAsJsonObject();
                if (text(bench, "bench_type_id").equals(request.param("bench_type"))
                        && text(bench, "judge").replaceAll("[<>]", "_").equals(request.param("judge"))
                        && text(bench, "seat_no").contains(request.param("seat"))) {
                    benches.add(text(bench, "bench_id"));
                }
            }
            if (benches.isEmpty()) {
                return CourtServer.status(STATUS_ZERO, "No such bench.");
            }
            boolean urgent = request.param("type").equals(ApiClient.TYPE_URGENT);
            List<JsonObject> cases = new ArrayList<>();
            for (JsonElement c : court.data.getAsJsonArray("cases")) {
                JsonObject item = c.getAsJsonObject();
                if (benches.contains(text(item, "bench_id")) && text(item, "case_type").equals(request.param("type"))
                        && (urgent || text(item, "color").equals(request.param("color")))) {
                    cases.add(item);
                }
            }
            cases.sort(Comparator.comparing((JsonObject item) -> text(item, "case_date"))
                    .thenComparing(item -> text(item, "court_no"))
                    .thenComparingInt(item -> Integer.parseInt(text(item, "serial_no"))));
            JsonArray days = new JsonArray();
            JsonObject day = null;
            JsonObject judge = null;
            for (JsonObject item : cases) {
                if (day == null || !text(day, "case_date").equals(text(item, "case_date"))) {
                    day = new JsonObject();
                    day.addProperty("case_day", text(item, "case_day"));
                    day.addProperty("case_date", text(item, "case_date"));
                    day.add("judges", new JsonArray());
                    days.add(day);
                    judge = null;
                }
                if (judge == null || !text(judge, "court_no").equals(text(item, "court_no"))) {
                    JsonObject bench = bench(text(item, "bench_id"));
                    judge = new JsonObject();
                    judge.addProperty("judge", text(bench, "judge"));
                    judge.addProperty("court_no", text(item, "court_no"));
                    judge.addProperty("total_cases", 0);
                    judge.addProperty("bench", text(bench, "bench_name"));
                    judge.add("cases", new JsonArray());
                    day.getAsJsonArray("judges").add(judge);
                }
                judge.getAsJsonArray("cases").add(item.deepCopy());
                judge.addProperty("total_cases", judge.getAsJsonArray("cases").size());
            }
            JsonObject reply = CourtServer.status(STATUS_SUCCESS, days.size() + " days.");
            reply.add("data", days);
            return reply;
        });

        court.route(ApiClient.FAVORITE_PATH, request -> {
            JsonArray followed = followed(request.param("mobileno"));
            if (followed == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            JsonObject item = null;
            for (JsonElement c : court.data.getAsJsonArray("cases")) {
                if (text(c.getAsJsonObject(), "case_no").replace("<br>", " - ").equals(request.param("caseno"))) {
                    item = c.getAsJsonObject();
                }
            }
            if (item == null) {
                return CourtServer.status(STATUS_ZERO, "No case with this number.");
            }
            JsonPrimitive rowId = new JsonPrimitive(text(item, "row_id"));
            followed.remove(rowId);
            boolean follow = request.param("is_favourite").equals("1");
            if (follow) {
                followed.add(rowId);
            }
            // One notification for each followed case that is fixed for a hearing from today on.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            int count = 0;
            for (JsonObject c : cases(followed)) {
                if (text(c, "hearing_date").compareTo(today) >= 0) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("notifications_count", "" + count);
            return success(follow ? "You now follow this case." : "You no longer follow this case.", data);
        });

        court.route(ApiClient.myCasesPath, request -> {
            JsonArray followed = followed(request.param("mobileno"));
            if (followed == null) {
                return CourtServer.status(STATUS_ZERO, "No account for this mobile number.");
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : cases(followed)) {
                list.add(forUser(c, request.param("mobileno")));
            }
            JsonObject data = new JsonObject();
            data.add("cases", list);
            return success(list.size() + " cases.", data);
        });

        // Case number, title, party mobile number or CNIC, ignoring case, spaces and dashes.
        court.route(ApiClient.caseSearchPath, request -> {
            String term = plain(request.param("search_str"));
            JsonArray list = new JsonArray();
            for (JsonElement c : court.data.getAsJsonArray("cases")) {
                JsonObject item = c.getAsJsonObject();
                if (!term.isEmpty() && (plain(text(item, "case_no").replace("<br>", " ")).contains(term)
                        || plain(text(item, "title")).contains(term) || plain(text(item, "party_mobileno")).contains(term)
                        || plain(text(item, "party_nic")).contains(term))) {
                    list.add(item.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("cases", list);
            return success(list.size() + " cases.", data);
        });

        court.route(ApiClient.caseDetailPath, request -> {
            for (JsonElement c : court.data.getAsJsonArray("cases")) {
                JsonObject item = c.getAsJsonObject();
                if (text(item, "row_id").equals(request.param("row_id")) && text(item, "type_id").equals(request.param("list_type"))) {
                    return success("Case found.", forUser(item, request.param("mobileno")));
                }
            }
            return new JsonObject();
        });
    }

    /** The case as this user sees it: followed or not, and so marked unless marked otherwise. */
    JsonObject forUser(JsonObject item, String mobileNo) {
        JsonObject copy = item.deepCopy();
        JsonArray followed = followed(mobileNo);
        boolean follows = followed != null && followed.contains(item.get("row_id"));
        copy.addProperty("is_favourite", follows ? 1 : 0);
        int type = item.get("notification_type").getAsInt();
        if (follows && type != NOTIFICATION_BLUE && type != NOTIFICATION_PRIMARY) {
            copy.addProperty("notification_type", NOTIFICATION_FOLLOWED);
        }
        return copy;
    }

    /** The row_ids this user follows (kept in the data), or null for no such user. */
    JsonArray followed(String mobileNo) {
        if (court.user(mobileNo) == null) {
            return null;
        }
        JsonObject all = court.data.getAsJsonObject("followed");
        if (!all.has(mobileNo)) {
            all.add(mobileNo, new JsonArray());
        }
        return all.getAsJsonArray(mobileNo);
    }

    List<JsonObject> cases(JsonArray rowIds) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : court.data.getAsJsonArray("cases")) {
            if (rowIds.contains(c.getAsJsonObject().get("row_id"))) {
                list.add(c.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject bench(String benchId) {
        for (JsonElement b : court.data.getAsJsonArray("benches")) {
            if (text(b.getAsJsonObject(), "bench_id").equals(benchId)) {
                return b.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    static JsonObject success(String message, JsonElement data) {
        JsonObject reply = CourtServer.status(STATUS_SUCCESS, message);
        reply.add("data", data);
        return reply;
    }

    static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    static String plain(String text) {
        return text.replaceAll("[-\\s]", "").toLowerCase(Locale.ENGLISH);
    }
}
