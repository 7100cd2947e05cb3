// Stand-in for commons-net's FTP data stream under a renamed name: the real stream, wrapped.
package ftpio;

import java.io.FilterInputStream;
import java.io.InputStream;

public class FtpInputStream extends FilterInputStream {

    public FtpInputStream(InputStream in) {
        super(in);
    }
}
