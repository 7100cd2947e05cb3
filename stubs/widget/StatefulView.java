// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package widget;

import android.content.Context;
import android.view.View;

public class StatefulView extends View {
    public Object pendingUpdate;

    public StatefulView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
