// Stand-in for the nemosofts theme library's image view: a plain ImageView that shows what it is given.
package androidx.nemosofts.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageHelperView extends AppCompatImageView {

    public ImageHelperView(Context context) {
        super(context);
    }

    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
