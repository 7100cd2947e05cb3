// Stand-in for Gson under its R8 name: hands on to Gson.
package M5;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class n_2 {
    private final transient Gson gson;

    public n_2() {
        this(new Gson());
    }

    n_2(Gson gson) {
        this.gson = gson;
    }

    // The JSON tree of an object; an object gives an s_2.
    public Object e(Object src) {
        JsonElement tree = gson.toJsonTree(src);
        return tree.isJsonObject() ? new s_2(tree.getAsJsonObject()) : tree;
    }
}
