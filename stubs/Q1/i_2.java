// Stand-in for RecyclerView's DefaultItemAnimator under its R8 name: the real animator.
package Q1;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class i_2 extends DefaultItemAnimator {
}
