// Shim: com.google.gson.JsonObject under an invented name.
package app.json;

import com.google.gson.JsonObject;

public final class JsonNode {
    public final JsonObject object;

    public JsonNode(JsonObject object) {
        this.object = object;
    }

    public void addProperty(String name, String value) {
        object.addProperty(name, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
