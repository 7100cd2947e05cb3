/*
 * Compares two Comparable values in natural or reverse order, selected by order: 0 means ascending
 * and any other value means descending. reversed() switches between the two shared instances. Both
 * arguments are cast and then null-checked before compareTo is called, so an argument that is not
 * Comparable fails at the cast.
 */
package sorting;

import checks.NullChecks;

import java.util.Comparator;

public final class OrderComparator implements Comparator {

    public final int order;

    public static final OrderComparator ASCENDING = new OrderComparator(0);

    public static final OrderComparator DESCENDING = new OrderComparator(1);

    public OrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int order = this.order;
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        switch (order) {
            case 0:
                NullChecks.checkParameter(comparable, "a");
                NullChecks.checkParameter(comparable2, "b");
                return comparable.compareTo(comparable2);
            default:
                NullChecks.checkParameter(comparable, "a");
                NullChecks.checkParameter(comparable2, "b");
                // Swapping the operands reverses the result. For 1 and 2 this evaluates
                // 2.compareTo(1), a positive value, so 2 sorts before 1.
                return comparable2.compareTo(comparable);
        }
    }

    @Override
    public final Comparator reversed() {
        // Any non-zero order, including values other than 1, reverses to ASCENDING.
        switch (this.order) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
}
