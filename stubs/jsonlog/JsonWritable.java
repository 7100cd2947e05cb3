// Stand-in for a library logging/JSON internal merged into the first commit.
package jsonlog;

import android.util.JsonWriter;
import java.io.IOException;

/** Writes itself as JSON. */
public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
