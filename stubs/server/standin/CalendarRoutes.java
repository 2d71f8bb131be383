/*
 * Stand-in for the Google Calendar API (v3), which can't be reached here. ActivityTestLogin's
 * Calendar client (the served library) reaches it at the court server's address: the stand-in
 * account credential points https://www.googleapis.com/ there. One "primary" calendar, its events
 * kept in memory under "calendar" of the sample data: list (maxResults, timeMin, orderBy=startTime,
 * singleEvents) and insert.
 */
package standin;

import com.google.api.client.util.DateTime;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.GZIPInputStream;

class CalendarRoutes {

    static final long DAY = 24L * 60 * 60 * 1000;

    CalendarRoutes(final CourtServer court) {
        court.route("calendar/v3/calendars/primary/events", request -> {
            JsonArray events = court.data.getAsJsonArray("calendar");
            if (request.method.equals("POST")) {
                JsonObject event = JsonParser.parseReader(new InputStreamReader(body(request.body), StandardCharsets.UTF_8)).getAsJsonObject();
                String id = "event" + (events.size() + 1);
                event.addProperty("id", id);
                event.addProperty("status", "confirmed");
                event.addProperty("htmlLink", court.basePath + "calendar/event?eid=" + id);
                events.add(event);
                return event;
            }
            boolean single = request.param("singleEvents").equals("true");
            boolean byStart = request.param("orderBy").equals("startTime");
            // timeMin bounds the events' end (exclusive); recurring series are expanded only for singleEvents.
            long timeMin = request.param("timeMin").isEmpty() ? Long.MIN_VALUE : DateTime.parseRfc3339(request.param("timeMin")).getValue();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement element : events) {
                for (JsonObject item : single ? instances(element.getAsJsonObject()) : Collections.singletonList(element.getAsJsonObject())) {
                    if (millis(item.has("end") ? item.getAsJsonObject("end") : item.getAsJsonObject("start")) > timeMin) {
                        items.add(item);
                    }
                }
            }
            // Sorted even without singleEvents, where Google's Calendar API rejects
            // orderBy=startTime with an error.
            if (byStart) {
                items.sort(Comparator.comparingLong(item -> millis(item.getAsJsonObject("start"))));
            }
            int max = request.param("maxResults").isEmpty() ? 250 : Integer.parseInt(request.param("maxResults"));
            JsonArray page = new JsonArray();
            // Items past maxResults are dropped and no nextPageToken is returned, unlike Google's
            // Calendar API.
            items.stream().limit(max).forEach(page::add);
            JsonObject reply = new JsonObject();
            reply.addProperty("kind", "calendar#events");
            reply.add("items", page);
            return reply;
        });
    }

    /** The occurrences of an event: "RRULE:FREQ=DAILY|WEEKLY;COUNT=n" gives n, a day or a week apart. */
    static List<JsonObject> instances(JsonObject event) {
        long step = 0;
        int count = 1;
        if (event.has("recurrence")) {
            for (JsonElement rule : event.getAsJsonArray("recurrence")) {
                for (String part : rule.getAsString().replace("RRULE:", "").split(";")) {
                    // Only DAILY and WEEKLY are read, and INTERVAL, UNTIL and BYDAY are ignored,
                    // though Google's API honours them. A rule without COUNT gives one instance
                    // here instead of an open-ended series.
                    step = part.equals("FREQ=DAILY") ? DAY : part.equals("FREQ=WEEKLY") ? 7 * DAY : step;
                    count = part.startsWith("COUNT=") ? Integer.parseInt(part.substring(6)) : count;
                }
            }
        }
        List<JsonObject> instances = new ArrayList<>();
        for (int i = 0; i < (step == 0 ? 1 : count); i++) {
            JsonObject instance = event.deepCopy();
            if (step != 0) {
                instance.remove("recurrence");
                // Google's API ends instance ids in the occurrence's start time, not an index.
                instance.addProperty("id", event.get("id").getAsString() + "_" + i);
                instance.addProperty("recurringEventId", event.get("id").getAsString());
                // Steps of fixed milliseconds ignore daylight-saving changes, which Google's API
                // follows in the event's time zone.
                instance.add("start", shift(event.getAsJsonObject("start"), i * step));
                instance.add("end", shift(event.getAsJsonObject("end"), i * step));
            }
            instances.add(instance);
        }
        return instances;
    }

    /** The client sends its JSON gzipped (Content-Encoding: gzip), as Google's servers accept. */
    static InputStream body(byte[] body) throws IOException {
        InputStream in = new ByteArrayInputStream(body);
        return body.length > 1 && body[0] == (byte) 0x1f && body[1] == (byte) 0x8b ? new GZIPInputStream(in) : in;
    }

    static JsonObject shift(JsonObject time, long by) {
        JsonObject shifted = time.deepCopy();
        String key = time.has("dateTime") ? "dateTime" : "date";
        DateTime at = DateTime.parseRfc3339(time.get(key).getAsString());
        shifted.addProperty(key, new DateTime(at.isDateOnly(), at.getValue() + by, at.getTimeZoneShift()).toStringRfc3339());
        return shifted;
    }

    static long millis(JsonObject time) {
        return DateTime.parseRfc3339(time.get(time.has("dateTime") ? "dateTime" : "date").getAsString()).getValue();
    }
}
