// Stand-in for an image-loader (Glide) internal merged into the first commit.
package encode;

import java.io.File;

/** Writes data to a file. */
public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
