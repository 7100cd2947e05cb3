// Stand-in for Gson under a renamed name: hands on to a real Gson.
package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public class JsonMapper {

    private final Gson gson;

    public JsonMapper() {
        this(new Gson());
    }

    JsonMapper(Gson gson) {
        this.gson = gson;
    }

    // A mapper holds no data of its own, so its tree is an empty object to fill.
    public JsonNode toTree(Object src) {
        // Null, a mapper or a non-object tree all become an empty object here, while Gson's
        // toJsonTree gives JsonNull, an array or a primitive.
        if (src == null || src instanceof JsonMapper) {
            return new JsonNode(new JsonObject());
        }
        JsonElement tree = gson.toJsonTree(src);
        return new JsonNode(tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject());
    }

    public JsonWriter newWriter(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public void toJson(Object src, Type type, JsonWriter writer) throws IOException {
        try {
            gson.toJson(src, type, writer);
            writer.flush();
        } catch (com.google.gson.JsonIOException e) {
            throw new IOException(e);
        }
    }
}
