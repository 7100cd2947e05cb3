// Stand-in for the media player library's Util (R8 names): a is the sdk level.
package o0;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class v_2 {
    public static final int a = Build.VERSION.SDK_INT;

    /** Runs the action now when on the handler's thread, else posts it. */
    public static void W(Handler handler, Runnable action) {
        if (handler.getLooper() == Looper.myLooper()) action.run(); else handler.post(action);
    }
}
