// Stand-in for the speed-test library's upload socket client: compile-level only, nothing is uploaded.
package app.ads.task;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import settings.TestSettings;

public class UploadClient {
    public Socket socket;
    public TestSettings settings = new TestSettings();
    public List listeners = new ArrayList();
    public int uploadedBytes;
    public int intervalBytes;
    public long startTime;
    public long lastUpdateTime;
    public long reportedBytes;
    public boolean suppressProgress;
    public boolean failed;

    // Writes the bytes to the socket; 0 on success.
    public static int write(UploadClient client, byte[] data) {
        return -1;
    }

    public HandlerState buildReport(int kind) {
        return HandlerState.getInstance();
    }

    public void stopTimers() {
    }

    public void closeSocket() {
    }
}
