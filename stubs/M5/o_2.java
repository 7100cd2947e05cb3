// Stand-in for Gson's GsonBuilder under its R8 name: hands on to Gson.
package M5;

public class o_2 {
    private final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();

    // Serializes nulls.
    public o_2 b() {
        builder.serializeNulls();
        return this;
    }

    public n_2 a() {
        return new n_2(builder.create());
    }
}
