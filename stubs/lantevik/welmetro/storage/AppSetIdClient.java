// Stand-in for the Play-services app set ID internals merged into the first commit: no id is ever fetched.
package lantevik.welmetro.storage;

import android.content.Context;
import availability.ApiAvailability;
import asyncutil.TaskUtils;
import tasks.Task;

/** Asks Play services for the app set ID; here the answer is always empty. */
public class AppSetIdClient {
    public final Context context;
    public final ApiAvailability availability;

    public AppSetIdClient(Context context, ApiAvailability availability) {
        this.context = context;
        this.availability = availability;
    }

    public Task getAppSetIdInfo() {
        return TaskUtils.forResult(null);
    }
}
