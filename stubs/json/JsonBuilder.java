// Stand-in for GsonBuilder under a renamed name: hands on to the real builder.
package json;

import com.google.gson.GsonBuilder;

public class JsonBuilder {

    private final GsonBuilder builder = new GsonBuilder();

    // The renamed setup calls the callers make before create(); Gson's defaults already fit them.
    public JsonBuilder prepare() {
        return this;
    }

    public JsonBuilder configure() {
        return this;
    }

    public JsonMapper create() {
        return new JsonMapper(builder.create());
    }
}
