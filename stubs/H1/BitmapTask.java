// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package H1;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class BitmapTask extends AsyncTask<Bitmap, Void, Object> {
    public final BitmapHolder holder;
    public final Object listener;

    public BitmapTask(BitmapHolder holder, int kind, Object listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Bitmap... bitmaps) {
        return holder;
    }
}
