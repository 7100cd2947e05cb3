// Stand-in for OkHttp's client under a renamed name: wraps a real OkHttpClient; hosts ending in ".example" go to -Dwelmetro.hosts when set.
package http;

import java.io.IOException;

import core.CallDispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {

    public final CallDispatcher dispatcher = new CallDispatcher();
    public final OkHttpClient okHttp;

    public HttpClient() {
        this(new ClientBuilder());
    }

    public HttpClient(ClientBuilder builder) {
        OkHttpClient.Builder okBuilder = builder.okHttp;
        if (builder.cache != null) {
            okBuilder.cache(builder.cache.toOkHttp());
        }
        okHttp = okBuilder.addInterceptor(new HostOverride()).build();
    }

    // The one place where the welmetro.hosts setting applies: on a device the property is unset and nothing changes.
    public static String hostOverride(String url) {
        String hosts = System.getProperty("welmetro.hosts");
        HttpUrl target = hosts == null || hosts.isEmpty() ? null : HttpUrl.parse(hosts.trim());
        // Only scheme, host and port are taken from the setting; the request's path and query
        // stay, and a value HttpUrl cannot parse changes nothing.
        return target == null ? url : HttpUrl.get(url).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    // Requests to the code's *.example hosts go through hostOverride.
    static final class HostOverride implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.url().host().endsWith(".example")) {
                request = request.newBuilder().url(hostOverride(request.url().toString())).build();
            }
            return chain.proceed(request);
        }
    }
}
