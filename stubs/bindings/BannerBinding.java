// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package bindings;

import android.view.View;

import display.LayoutConfig;

import ui.MessageBinding;

// The views of a banner message.
public class BannerBinding implements MessageBinding {
    @Override
    public View rootView() { return null; }

    @Override
    public View dialogView() { return null; }

    @Override
    public LayoutConfig layoutConfig() { return new LayoutConfig(); }
}
