package download;

public class DownloadTask {
}
