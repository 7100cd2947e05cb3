// Stand-in for the speed-test library's FTP download task: compile-level only, nothing is downloaded.
package app.ads.task;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ftp.FtpClient;

public class FtpDownload {
    public long downloadedBytes;
    public long sessionBytes;
    public long startTime;
    public long lastUpdateTime;
    public long endTime;
    public BigDecimal totalSize = BigDecimal.ZERO;
    public InputStream inputStream;
    public final List listeners = new ArrayList();
    public boolean progressSuppressed;
    public boolean active;
    public int taskId;

    public static long fetchFileSize(FtpDownload download, FtpClient client, String path) {
        return 0;
    }

    public static void disconnect(FtpDownload download, FtpClient client) {
    }

    public DownloadStatus statusFor(int kind) {
        return new DownloadStatus();
    }

    public void complete() {
    }

    public void fail(String message) {
    }
}
