// Stand-in for commons-net's FTPClient under a renamed name: hands on to the real client.
package ftp;

import java.io.IOException;
import java.io.InputStream;

import ftpio.FtpInputStream;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class FtpClient {

    private final FTPClient ftp = new FTPClient();
    // 2 = local passive mode, as in the original's inlined setter.
    public int connectionMode;
    public String passiveHost;
    public int passivePort = -1;
    // 2 = binary, as FTP.BINARY_FILE_TYPE.
    public int fileType;
    public int replyCode;

    public void connect(int port, String host) throws IOException {
        ftp.connect(host, port);
        replyCode = ftp.getReplyCode();
    }

    public boolean login(String user, String password) throws IOException {
        boolean ok = ftp.login(user, password);
        replyCode = ftp.getReplyCode();
        return ok;
    }

    public int sendCommand(String command, String args) throws IOException {
        replyCode = ftp.sendCommand(command, args);
        return replyCode;
    }

    public InputStream retrieveFileStream(String path) throws IOException {
        // Passive mode and binary type are applied only here, just before the transfer, whereas
        // commons-net applies them as soon as its setters run.
        if (connectionMode == 2) {
            ftp.enterLocalPassiveMode();
        }
        if (fileType == FTP.BINARY_FILE_TYPE) {
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
        }
        InputStream in = ftp.retrieveFileStream(path);
        replyCode = ftp.getReplyCode();
        return in == null ? null : new FtpInputStream(in);
    }
}
