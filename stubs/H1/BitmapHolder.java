// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package H1;

import android.graphics.Bitmap;

public class BitmapHolder {
    public final Object bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
