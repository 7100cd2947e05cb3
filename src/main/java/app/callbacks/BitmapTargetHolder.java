/*
 * Image target for a details screen: while an image loads it shows a drawable resource read from
 * the owning activity, and when a bitmap arrives it shows a blurred copy. The activity is cast to
 * the screen type that kind selects, so kind must match the activity passed in or the cast throws.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.nemosofts.view.BlurImage;

import app.licensing.LicenseActivity;
import loader.BitmapTarget;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;

// kind 0 serves the movie details screen, any other value the series details screen
@SuppressWarnings("FieldCanBeLocal")
public final class BitmapTargetHolder implements BitmapTarget {

    public final LicenseActivity activity;
    public final ImageView imageView;
    public final int kind;

    public BitmapTargetHolder(LicenseActivity activity, ImageView imageView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void showPlaceholder() {
        // The placeholder field differs by screen: the movie screen supplies backgroundRes and the
        // series screen supplies placeholderImage.
        switch (kind) {
            case 0 ->
                imageView.setImageResource(((DetailsMovieActivity) activity).backgroundRes);
            default ->
                imageView.setImageResource(((DetailsSeriesActivity) activity).placeholderImage);
        }
    }

    @Override
    public void setBlurredBitmap(Bitmap bitmap) {
        switch (kind) {
            case 0 -> {
                try {
                    // Both branches blur the same way. An exception from the blur or from setting
                    // the bitmap is only printed, and the view keeps whatever it showed before.
                    imageView.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0F, 80));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            default -> {
                try {
                    imageView.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0F, 80));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
