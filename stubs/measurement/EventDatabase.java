// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import android.database.sqlite.SQLiteDatabase;

/** The local event store. */
public class EventDatabase extends Component {
    public final UploadManager manager;

    public EventDatabase(UploadManager manager) {
        this.manager = manager;
    }

    public void checkVersion() {
    }

    public boolean canWrite() {
        return false;
    }

    public SQLiteDatabase writableDatabase() {
        return null;
    }
}
