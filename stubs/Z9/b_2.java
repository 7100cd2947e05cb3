// Stand-in for a renamed toast helper: shows the message.
package Z9;

import android.content.Context;
import android.widget.Toast;

public final class b_2 {
    public static void r(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
