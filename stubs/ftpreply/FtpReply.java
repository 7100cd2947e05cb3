// Stand-in for commons-net's FTPReply under a renamed name: hands on to the real check.
package ftpreply;

import org.apache.commons.net.ftp.FTPReply;

public final class FtpReply {

    public static boolean isPositiveCompletion(int reply) {
        return FTPReply.isPositiveCompletion(reply);
    }
}
