// Shim: com.google.gson.Gson under an invented name.
package app.json;

import com.google.gson.Gson;
import com.google.gson.internal.bind.g_2;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public final class JsonMapper {
    /** Transient, so that an instance serialises as an empty object (see writeTo). */
    public final transient Gson gson;

    public JsonMapper() {
        this(new Gson());
    }

    public JsonMapper(Gson gson) {
        this.gson = gson;
    }

    public void write(Object src, Type type, JsonWriter writer) throws IOException {
        gson.toJson(src, type, writer);
    }

    public JsonWriter newWriter(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    /** mapper.toJson(this, type, tree): writes this field-less object, {}, into the tree. */
    public void writeTo(JsonMapper mapper, Type type, g_2 tree) {
        mapper.gson.toJson(this, type, tree.writer);
    }
}
