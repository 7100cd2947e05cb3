/*
 * Builds a centred, indeterminate spinner in code, with no layout file, inside a dialog that has
 * no title.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// The loading dialog: a spinner on a transparent window that the back key does not close.
public class Progress extends Dialog {

    public Progress(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, or the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        ProgressBar bar = new ProgressBar(context);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        setCancelable(false);
        // The window is checked for null before its background is made transparent, so that only
        // the spinner shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
