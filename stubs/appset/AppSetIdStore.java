// Stand-in for the Play-services app set ID internals merged into the first commit: no id is ever fetched.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

/** The app set ID's local store. */
public class AppSetIdStore {
    public Object appContext;

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
