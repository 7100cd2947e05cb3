// Stand-in for the speed-test library's transfer helpers: compile-level only.
package helpers;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import settings.TestSettings;

public class TransferHelper {
    // The next chunk of upload data.
    public static byte[] readChunk(int dataMode, byte[] buffer, RandomAccessFile file, int offset, int length) throws IOException {
        return new byte[length];
    }

    public static void notifyFailure(String message, List listeners, boolean force) {
    }

    public static void notifyError(TestSettings settings, boolean force, List listeners, String message) {
    }
}
