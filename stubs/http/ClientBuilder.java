// Stand-in for OkHttpClient.Builder under a renamed name: hands the timeouts and cache on to the real builder.
package http;

import java.util.concurrent.TimeUnit;

import httpclient.DiskCache;
import okhttp3.OkHttpClient;

public class ClientBuilder {

    final OkHttpClient.Builder okHttp = new OkHttpClient.Builder();
    public Object callback;
    public DiskCache cache;

    public ClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        okHttp.connectTimeout(timeout, unit);
        return this;
    }

    public ClientBuilder readTimeout(long timeout, TimeUnit unit) {
        okHttp.readTimeout(timeout, unit);
        return this;
    }

    public ClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        okHttp.writeTimeout(timeout, unit);
        return this;
    }
}
