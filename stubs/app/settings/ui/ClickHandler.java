// Stand-in for the media player UI's click on a settings pop-up row: compile-level only.
package app.settings.ui;

import android.view.View;

public class ClickHandler implements View.OnClickListener {
    public final Object holder;
    public final int kind;

    public ClickHandler(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
