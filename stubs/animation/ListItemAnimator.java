// Stand-in for RecyclerView's DefaultItemAnimator under a renamed name: the real animator.
package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class ListItemAnimator extends DefaultItemAnimator {
}
