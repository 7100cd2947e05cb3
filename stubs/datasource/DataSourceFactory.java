// Stand-in for the media player library's DefaultDataSource.Factory: opens http(s), file, content and
// android.resource uris.
package datasource;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DataSourceFactory {
    public final Context context;
    public final Object transferListener;
    public final HttpFactory httpFactory;

    public DataSourceFactory(Context context, Object transferListener, HttpFactory httpFactory) {
        this.context = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The transfer listener is only stored; media3's factory attaches it to each data source
        // it creates.
        this.transferListener = transferListener;
        this.httpFactory = httpFactory;
    }

    /** Opens the uri for reading; an http status of 400 or more is an IOException. */
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme();
        switch (scheme) {
            case "http":
            case "https": {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                connection.setInstanceFollowRedirects(true);
                // Only the user agent is applied; the other HttpFactory settings, such as
                // allowCrossProtocolRedirects, are ignored here.
                if (httpFactory != null && httpFactory.userAgent != null) {
                    connection.setRequestProperty("User-Agent", httpFactory.userAgent);
                }
                int code = connection.getResponseCode();
                // Only 400 and above fail here; media3's DefaultHttpDataSource throws for any
                // status outside 200 to 299.
                if (code >= 400) {
                    connection.disconnect();
                    throw new IOException("Response code: " + code);
                }
                return connection.getInputStream();
            }
            case "file":
                return new FileInputStream(uri.getPath());
            case "rawresource":
            case "android.resource": {
                String last = uri.getLastPathSegment();
                if (last != null && last.matches("\\d+")) {
                    return context.getResources().openRawResource(Integer.parseInt(last));
                }
                return context.getContentResolver().openInputStream(uri);
            }
            default: {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) throw new FileNotFoundException(uri.toString());
                return in;
            }
        }
    }
}
