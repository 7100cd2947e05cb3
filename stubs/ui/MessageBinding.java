// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package ui;

import android.view.View;

import display.LayoutConfig;

// The views of a displayed in-app message.
public interface MessageBinding {
    View rootView();

    View dialogView();

    LayoutConfig layoutConfig();
}
