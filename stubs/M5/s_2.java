// Stand-in for Gson's JsonObject under its R8 name: hands on to Gson.
package M5;

import com.google.gson.JsonObject;

public class s_2 {
    private final JsonObject object;

    public s_2(JsonObject object) {
        this.object = object;
    }

    // Adds a string property.
    public void b(String name, String value) {
        object.addProperty(name, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
