// Stand-in for the image loading library (Picasso-like) under a renamed name: one shared loader that starts requests.
package app.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.HttpClient;

public final class ImageLoader {

    private static ImageLoader instance;

    final HttpClient client = new HttpClient();
    final ExecutorService executor = Executors.newFixedThreadPool(3);
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The cache here is a fixed 16 MB, while Picasso sizes its default to about 15% of the app's
     * memory.
     */
    final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static ImageLoader get() {
        return getInstance();
    }

    public ImageRequest load(String url) {
        return new ImageRequest(this, url);
    }
}
