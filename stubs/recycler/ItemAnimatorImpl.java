// Stand-in for RecyclerView's DefaultItemAnimator under a renamed name: the real animator.
package recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class ItemAnimatorImpl extends DefaultItemAnimator {
}
