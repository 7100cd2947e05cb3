// Stand-in for the media player library's DataSourceBitmapLoader; no artwork is loaded.
package datasource;

import android.content.Context;

public class DataSourceProvider {
    public DataSourceProvider(Context context) {
    }
}
