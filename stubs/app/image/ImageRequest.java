// Stand-in for the image library's request under a renamed name: loads the URL off the main thread into an ImageView.
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.io.IOException;

import imaging.DataLoadListener;
import okhttp3.Request;
import okhttp3.Response;

public class ImageRequest {

    // The target size; 0 keeps the decoded size.
    public static final class Resize {
        public int width;
        public int height;

        public void resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final Resize data = new Resize();
    public boolean cacheEnabled;
    public boolean noFade;
    private final ImageLoader loader;
    private final String url;
    private ImageView.ScaleType scaleType;
    private int placeholderRes;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequest centerCrop() {
        // This only sets the view's scale type, while Picasso crops the decoded bitmap and throws
        // in into unless resize was called first.
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    // Fits the whole image inside the target size.
    public ImageRequest prepare() {
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        return this;
    }

    public ImageRequest placeholder(int res) {
        placeholderRes = res;
        return this;
    }

    public void into(ImageView view, DataLoadListener callback) {
        String key = url + "#" + data.width + "x" + data.height;
        view.setTag(key);
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        Bitmap cached = loader.memoryCache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        if (placeholderRes != 0) {
            Drawable placeholder = ContextCompat.getDrawable(view.getContext(), placeholderRes);
            view.setImageDrawable(placeholder);
        }
        loader.executor.execute(() -> {
            try {
                Bitmap bitmap = fetch();
                // Memory caching here stays off unless cacheEnabled is set, while Picasso caches
                // by default.
                if (cacheEnabled) {
                    loader.memoryCache.put(key, bitmap);
                }
                loader.mainHandler.post(() -> {
                    // A recycled view may have been given another URL meanwhile.
                    if (key.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (Exception e) {
                if (callback != null) {
                    loader.mainHandler.post(() -> callback.showErrorDialog(e));
                }
            }
        });
    }

    private Bitmap fetch() throws IOException {
        // Only http and https URLs load here, while Picasso also loads file, content and resource
        // URIs.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new IOException("Unsupported image url: " + url);
        }
        byte[] bytes;
        try (Response response = loader.client.okHttp.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            bytes = response.body().bytes();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (data.width > 0 && data.height > 0) {
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= data.width && bounds.outHeight / (sample * 2) >= data.height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("Undecodable image: " + url);
        }
        if (data.width > 0 && data.height > 0) {
            // This scales to the exact size even after centerCrop or prepare, while in Picasso
            // those keep the aspect ratio.
            bitmap = Bitmap.createScaledBitmap(bitmap, data.width, data.height, true);
        }
        return bitmap;
    }
}
