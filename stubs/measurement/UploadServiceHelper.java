// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import android.content.Intent;

public class UploadServiceHelper {
    public boolean stopForStartId(int startId) {
        return false;
    }

    public void completeWakefulIntent(Intent intent) {
    }
}
