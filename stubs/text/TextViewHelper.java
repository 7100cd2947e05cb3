// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
