// Stand-in for the image loader's bitmap target: told to show the placeholder or given the bitmap.
package loader;

import android.graphics.Bitmap;

public interface BitmapTarget {
    void showPlaceholder();

    void setBlurredBitmap(Bitmap bitmap);
}
