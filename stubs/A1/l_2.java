// Stand-in for a merged media-UI click listener (R8 name, chosen by kind); the stand-in's kinds do nothing.
package A1;

import android.view.View;

public class l_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public l_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
