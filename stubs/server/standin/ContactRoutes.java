/*
 * Part of the stand-in court server (see CourtServer): the contact endpoints.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util.ApiClient;

class ContactRoutes {

    ContactRoutes(final CourtServer court) {
        // The registrars of the court (GET on the images base): each one's number and extension
        // joined into one "phone" text, the extension alone ("Ext:") where no number is listed.
        court.route(ApiClient.adminApiPath, request -> {
            JsonArray administration = new JsonArray();
            for (JsonElement element : court.data.getAsJsonArray("registrars")) {
                JsonObject registrar = element.getAsJsonObject();
                String phone = registrar.get("phone").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("Name", registrar.get("name").getAsString());
                row.addProperty("Designation", registrar.get("designation").getAsString());
                row.addProperty("phone", (phone.isEmpty() ? "" : phone + "\\n") + "Ext: " + registrar.get("ext").getAsString());
                administration.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("administration", administration);
            return reply;
        });
    }
}
