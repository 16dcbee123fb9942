// Stand-in data: the one catalogue file both stand-in servers answer from (see catalogue.json).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The parsed catalogue. "${xtream}" and "${panel}" in the file become the base URLs of the
 * running servers, so images, device accounts and server lists point back at them. Tests may
 * change {@link #data} in-process (for example a panel setting) before the app asks for it.
 */
public final class Catalogue {
    public final JsonObject data;

    public Catalogue(Path file, String xtreamUrl, String panelUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("${xtream}", xtreamUrl).replace("${panel}", panelUrl);
        data = JsonParser.parseString(text).getAsJsonObject();
    }

    public JsonObject panel() {
        return data.getAsJsonObject("panel");
    }

    public JsonObject xtream() {
        return data.getAsJsonObject("xtream");
    }

    public JsonArray list(String name) {
        return xtream().getAsJsonArray(name);
    }

    /** The account with this user name and password, or null when the pair is wrong. */
    public JsonObject account(String username, String password) {
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("username").getAsString().equals(username) && a.get("password").getAsString().equals(password)) {
                return a;
            }
        }
        return null;
    }

    /** The entry of a list whose {@code key} field, read as text, equals {@code id}; or null. */
    public static JsonObject find(JsonArray list, String key, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }
}
