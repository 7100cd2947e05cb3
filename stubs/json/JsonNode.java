// Stand-in for Gson's JsonObject under a renamed name: string properties, printed as JSON.
package json;

import com.google.gson.JsonObject;

public class JsonNode {

    private final JsonObject object;

    public JsonNode(JsonObject object) {
        this.object = object;
    }

    public void put(String name, String value) {
        object.addProperty(name, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
