/*
 * Part of the stand-in court server (see CourtServer): the judgement, judge, roster, copy and voice endpoints,
 * and the PDF and picture files their replies link to (made here: a one-page PDF, a one-colour PNG).
 */
package standin;

import static app.util.ApiClient.STATUS_SUCCESS;
import static app.util.ApiClient.STATUS_ZERO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import app.util.ApiClient;

class JudgementRoutes {

    static final String PICTURES = "images/judges/";

    JudgementRoutes(final CourtServer court) {
        court.route(ApiClient.judgesApiPath, request -> {
            JsonArray judges = new JsonArray();
            for (JsonElement item : court.data.getAsJsonArray("judges")) {
                JsonObject judge = item.getAsJsonObject().deepCopy();
                if (judge.remove("type").getAsString().equals(request.param("type"))) {
                    judge.addProperty("image", court.baseUrl + PICTURES + judge.get("image").getAsString());
                    judge.addProperty("other_info", URLEncoder.encode(judge.get("other_info").getAsString(), "UTF-8"));
                    judges.add(judge);
                }
            }
            JsonObject data = new JsonObject();
            data.add("judges", judges);
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return reply;
        });

        // No match gives an empty list, "[]".
        court.route(ApiClient.reportedJudgmentApiPath, request -> {
            JsonArray judgments = new JsonArray();
            for (JsonElement item : court.data.getAsJsonArray("reported_judgements")) {
                JsonObject judgment = item.getAsJsonObject();
                String decided = judgment.get("decision_date").getAsString();
                if (decided.startsWith(request.param("year"))
                        && (request.param("courtName").isEmpty() || judgment.get("judge_name").getAsString().equals(request.param("courtName")))
                        && has(judgment.get("case_no"), request.param("caseNumber"))
                        && has(judgment.get("title"), request.param("partyName"))
                        && (has(judgment.get("citation"), request.param("citationTag")) || has(judgment.get("other_citations"), request.param("citationTag"))
                            || has(judgment.get("tag_line"), request.param("citationTag")))
                        && within(decided, request.param("decisionDate0"), request.param("decisionDate1"))
                        && within(judgment.get("upload_date").getAsString(), request.param("uploadDate"), request.param("uploadDate1"))) {
                    JsonObject found = judgment.deepCopy();
                    found.remove("upload_date");
                    judgments.add(found);
                }
            }
            if (judgments.size() == 0) {
                return new JsonArray();
            }
            JsonObject reply = CourtServer.status(STATUS_SUCCESS, judgments.size() + " judgements found.");
            reply.add("data", new JsonObject());
            reply.getAsJsonObject("data").add("judgments", judgments);
            return reply;
        });

        // The orders that match, grouped under their headings in the order of the data; no match gives "[]".
        court.route(ApiClient.greenBenchApiPath, request -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement item : court.data.getAsJsonArray("green_bench_orders")) {
                JsonObject order = item.getAsJsonObject().deepCopy();
                if ((request.param("tagWord").isEmpty() || order.get("tag").getAsString().equals(request.param("tagWord")))
                        && (request.param("courtName").isEmpty() || order.get("judge_name").getAsString().equals(request.param("courtName")))
                        && has(order.get("case_no"), request.param("caseNumber"))
                        && has(order.get("title"), request.param("partyName"))
                        && within(order.get("hearing_date").getAsString(), request.param("hearingDate"), request.param("hearingDate"))) {
                    String heading = order.remove("heading").getAsString();
                    order.remove("tag");
                    groups.computeIfAbsent(heading, h -> new JsonArray()).add(order);
                }
            }
            if (groups.isEmpty()) {
                return new JsonArray();
            }
            JsonArray orders = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject heading = new JsonObject();
                heading.addProperty("description", group.getKey());
                JsonObject entry = new JsonObject();
                entry.add("top_heading", heading);
                entry.add("green_bench_order", group.getValue());
                orders.add(entry);
            }
            JsonObject reply = CourtServer.status(STATUS_SUCCESS, orders.size() + " headings found.");
            reply.add("data", new JsonObject());
            reply.getAsJsonObject("data").add("orders", orders);
            return reply;
        });

        // The copies of a mobile number, or the one with a CP number; type TYPE_ALL gives both kinds.
        court.route(ApiClient.MY_COPIES_PATH, request -> {
            String mobileNo = request.param("mobile_no");
            String cp = request.param("cp_number").trim();
            if (mobileNo.isEmpty() && cp.isEmpty()) {
                return CourtServer.status(STATUS_ZERO, "Give a mobile number or a CP number.");
            }
            String type = request.param("type");
            JsonArray requests = new JsonArray();
            for (JsonElement item : court.data.getAsJsonArray("copies")) {
                JsonObject copy = item.getAsJsonObject().deepCopy();
                boolean ready = !copy.get("readyDate").getAsString().isEmpty();
                if ((mobileNo.isEmpty() || copy.get("mobile_no").getAsString().equals(mobileNo))
                        && (cp.isEmpty() || copy.get("cpNumber").getAsString().equalsIgnoreCase(cp)
                            || copy.get("displayCpNumber").getAsString().equalsIgnoreCase(cp))
                        && (type.equals(String.valueOf(ApiClient.TYPE_ALL))
                            || type.equals(String.valueOf(ready ? ApiClient.TYPE_READY_FOR_COLLECTION : ApiClient.TYPE_IN_PROGRESS)))) {
                    copy.remove("mobile_no");
                    requests.add(copy);
                }
            }
            JsonObject reply = CourtServer.status(STATUS_SUCCESS, requests.size() + " copies found.");
            reply.add("data", new JsonObject());
            reply.getAsJsonObject("data").add("requests", requests);
            return reply;
        });

        // The weeks of the roster, on the images base.
        court.route(ApiClient.dateApiPath, request -> {
            JsonObject reply = new JsonObject();
            if (request.param("date_for").equals("roster_setting")) {
                JsonArray weeks = new JsonArray();
                for (JsonElement week : court.data.getAsJsonObject("roster").getAsJsonArray("weeks")) {
                    JsonObject date = new JsonObject();
                    date.add("display_date", week.getAsJsonObject().get("display_date"));
                    date.add("date", week.getAsJsonObject().get("date"));
                    weeks.add(date);
                }
                reply.add("diary_objection_date", weeks);
            }
            return reply;
        });

        // The roster PDF of a week for a bench (the radio button's text).
        court.route(ApiClient.rosterApiPath, request -> {
            JsonArray files = new JsonArray();
            for (JsonElement item : court.data.getAsJsonObject("roster").getAsJsonArray("weeks")) {
                JsonObject week = item.getAsJsonObject();
                if (week.get("date").getAsString().equals(request.param("week")) && week.has(request.param("bench"))) {
                    JsonObject file = new JsonObject();
                    file.add("pdf_file", week.get(request.param("bench")));
                    files.add(file);
                }
            }
            return files;
        });

        court.route("voice", request -> {
            JsonObject query = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            String caseId = query.has("CaseId") ? query.get("CaseId").getAsString() : "";
            String question = query.has("Text") ? query.get("Text").getAsString().trim() : "";
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "not valid");
            for (JsonElement item : court.data.getAsJsonArray("cases")) {
                JsonObject found = item.getAsJsonObject();
                String[] numbers = found.get("case_no").getAsString().replaceAll("[^0-9]+", " ").trim().split(" ");
                String year = numbers[numbers.length - 1];
                if (!question.isEmpty() && caseId.equals(numbers[0] + "/" + year.substring(year.length() - 2))) {
                    // A question about the judge (the Urdu word, or "judge") is told the bench; any other the next hearing.
                    reply.addProperty("message", found.get("case_no").getAsString().replace("<br>", " of ")
                            + (question.contains("\u062c\u062c") || question.toLowerCase(Locale.ENGLISH).contains("judge")
                            ? " is before " + found.get("judge").getAsString().replace("<br>", " and ")
                            : " is fixed for " + found.get("hearing_date").getAsString() + " at " + found.get("hearing_time").getAsString()) + ".");
                    reply.add("data", found);
                }
            }
            return reply;
        });

        // The files the replies link to, as they are named in the data.
        for (JsonElement item : court.data.getAsJsonArray("reported_judgements")) {
            JsonObject judgment = item.getAsJsonObject();
            court.route(judgment.get("judgement_pdf").getAsString(), request -> pdf(judgment.get("citation").getAsString() + ": " + judgment.get("title").getAsString()));
        }
        for (JsonElement item : court.data.getAsJsonArray("green_bench_orders")) {
            JsonObject order = item.getAsJsonObject();
            court.route(order.get("pdf_file").getAsString(), request -> pdf(order.get("case_no").getAsString() + ": " + order.get("short_order").getAsString()));
        }
        for (JsonElement item : court.data.getAsJsonObject("roster").getAsJsonArray("weeks")) {
            for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                if (field.getValue().getAsString().endsWith(".pdf")) {
                    String title = "Roster of sittings, " + field.getKey() + ", " + item.getAsJsonObject().get("display_date").getAsString();
                    court.route(field.getValue().getAsString(), request -> pdf(title));
                }
            }
        }
        for (JsonElement item : court.data.getAsJsonArray("judges")) {
            int colour = item.getAsJsonObject().get("judge_name").getAsString().hashCode() | 0xff000000;
            court.route(PICTURES + item.getAsJsonObject().get("image").getAsString(), request -> png(colour));
        }
    }

    /** Whether the text holds the wanted part, in any case; an empty part matches all. */
    static boolean has(JsonElement text, String part) {
        return text.getAsString().toLowerCase(Locale.ENGLISH).contains(part.trim().toLowerCase(Locale.ENGLISH));
    }

    /** Whether the yyyy-MM-dd date lies in the range of two dd-MMM-yyyy dates, either of them "" for open. */
    static boolean within(String date, String from, String to) throws Exception {
        SimpleDateFormat asked = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        SimpleDateFormat held = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return (from.isEmpty() || date.compareTo(held.format(asked.parse(from))) >= 0)
                && (to.isEmpty() || date.compareTo(held.format(asked.parse(to))) <= 0);
    }

    /** A one-page PDF that shows the line of text. */
    static byte[] pdf(String text) {
        String line = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 12 Tf 40 760 Td (" + line + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small picture of one colour. */
    static byte[] png(int colour) throws Exception {
        BufferedImage image = new BufferedImage(40, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
