// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class l_2 {
    public DialogInterface.OnDismissListener x0;
    public Dialog F0;
}
