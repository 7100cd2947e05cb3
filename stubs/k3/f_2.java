// Stand-in for the ads SDK's AdView.
package k3;

import android.content.Context;

public class f_2 extends h_2 {
    public f_2(Context context) {
        super(context);
    }
}
