// Stand-in for the app's admin panel (api.php) and for the movie-credits service the cast list reads.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * api.php takes a multipart form whose part "data" is the Base64 of a JSON object; its
 * "helper_name" picks the answer, always {"NEMOSOFTS_APP":[...]}. Status rows carry "success"
 * and "MSG". /3/movie/{tmdb_id}/credits?api_key=... answers the cast of a movie.
 */
final class PanelServer {
    private final Catalogue catalogue;
    /** Reports received through post_report, oldest first. */
    final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());

    PanelServer(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    void register(HttpServer server) {
        server.createContext("/api.php", this::api);
        server.createContext("/3/movie/", this::credits);
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> f = StandIns.form(ex);
        JsonObject request;
        try {
            byte[] json = Base64.getMimeDecoder().decode(f.getOrDefault("data", ""));
            request = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(ex, status("0", "Invalid request"));
            return;
        }
        String helper = text(request, "helper_name");
        JsonObject panel = catalogue.panel();
        JsonArray rows = new JsonArray();
        switch (helper) {
            case "get_app_details" -> {
                JsonObject settings = panel.getAsJsonObject("settings").deepCopy();
                settings.add("notifications", panel.get("notifications"));
                rows.add(settings);
            }
            case "get_interstitial" -> rows.add(panel.get("interstitial"));
            case "get_posters" -> {
                for (JsonElement url : panel.getAsJsonArray("posters")) {
                    JsonObject row = new JsonObject();
                    row.add("poster_image", url);
                    rows.add(row);
                }
            }
            case "get_device_user" -> {
                String device = text(request, "device_id");
                for (JsonElement user : panel.getAsJsonArray("device_users")) {
                    if (!device.isEmpty() && text(user.getAsJsonObject(), "device_id").equals(device)) {
                        rows.add(user);
                    }
                }
                if (rows.isEmpty()) {
                    rows = status("0", "No users for this device");
                }
            }
            case "post_report" -> {
                if (text(request, "report_msg").trim().isEmpty()) {
                    rows = status("0", "Empty report");
                } else {
                    reports.add(request);
                    rows = status("1", "Report sent successfully");
                }
            }
            default -> rows = status("0", "Unknown helper_name");
        }
        reply(ex, rows);
    }

    /** The cast of the movie with this TMDB id, for the key in the panel's settings only. */
    private void credits(HttpExchange ex) throws IOException {
        Map<String, String> f = StandIns.form(ex);
        String[] p = ex.getRequestURI().getPath().split("/");
        JsonObject out = new JsonObject();
        String key = catalogue.panel().getAsJsonObject("settings").get("tmdb_key").getAsString();
        // Accepts the key only as the api_key parameter, read from the query or form, and not as
        // the bearer token the public credits service also takes.
        if (!key.equals(f.get("api_key"))) {
            out.addProperty("status_code", 7);
            out.addProperty("status_message", "Invalid API key: You must be granted a valid key.");
            StandIns.sendJson(ex, 401, out);
            return;
        }
        JsonArray cast = p.length == 5 && p[4].equals("credits") ? catalogue.panel().getAsJsonObject("cast").getAsJsonArray(p[3]) : null;
        if (cast == null) {
            out.addProperty("status_code", 34);
            out.addProperty("status_message", "The resource you requested could not be found.");
            StandIns.sendJson(ex, 404, out);
            return;
        }
        // Answers only the id and the cast, without the crew list that the public credits service
        // also returns.
        out.addProperty("id", Integer.parseInt(p[3]));
        out.add("cast", cast);
        StandIns.sendJson(ex, 200, out);
    }

    private static JsonArray status(String success, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("success", success);
        row.addProperty("MSG", message);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static void reply(HttpExchange ex, JsonArray rows) throws IOException {
        JsonObject out = new JsonObject();
        out.add("NEMOSOFTS_APP", rows);
        StandIns.sendJson(ex, 200, out);
    }
}
