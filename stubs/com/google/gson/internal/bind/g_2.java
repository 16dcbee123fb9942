// Shim: obfuscated name of com.google.gson.internal.bind.JsonTreeWriter (D0() is get()).
package com.google.gson.internal.bind;

import app.json.JsonNode;

public final class g_2 {
    public final JsonTreeWriter writer = new JsonTreeWriter();

    public JsonNode D0() {
        return new JsonNode(writer.get().getAsJsonObject());
    }
}
