// Stand-in for ViewPager under its R8 name: a thin subclass that opens the real package-private calls to its callers.
package androidx.viewpager.widget;

import android.content.Context;

public class l_2 extends ViewPager {

    public l_2(Context context) {
        super(context);
    }

    @Override
    public void setScrollState(int newState) {
        super.setScrollState(newState);
    }

    @Override
    public void populate() {
        super.populate();
    }
}
