// Stand-in for the image loader's bitmap target under its R8 name: given the bitmap, then told the load finished.
package L7;

import android.graphics.Bitmap;

public interface BitmapTarget {
    void onBitmapReady(Bitmap bitmap);

    void onFinished();
}
