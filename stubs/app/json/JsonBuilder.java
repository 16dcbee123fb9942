// Shim: com.google.gson.GsonBuilder under an invented name (build() is create()).
package app.json;

import com.google.gson.GsonBuilder;

public final class JsonBuilder {
    private final GsonBuilder builder = new GsonBuilder();

    /** The settings of a plain new Gson(), which a new GsonBuilder already holds. */
    public void configure() {
    }

    /** Same as configure(). */
    public void applyDefaults() {
    }

    public JsonMapper build() {
        return new JsonMapper(builder.create());
    }
}
