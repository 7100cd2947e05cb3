// Stand-in for the media player library's DefaultHttpDataSource.Factory settings (user agent, redirects).
package datasource;

public class HttpFactory {
    public String userAgent;
    public Object transferListener;
    public Object serverConfig;
    public boolean allowCrossProtocol;
    public boolean allowCrossProtocolRedirects;
    public boolean keepPostFor302Redirects;
    public boolean useCache;
}
