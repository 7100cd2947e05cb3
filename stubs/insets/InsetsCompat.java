// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package insets;

public class InsetsCompat {
    public static class Impl {
        public boolean isConsumed() {
            // Always false in this stub, while AndroidX's WindowInsetsCompat reports whether the
            // insets were consumed.
            return false;
        }
    }

    public final Impl impl = new Impl();
    private final int left, top, right, bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public InsetsCompat replace(int left, int top, int right, int bottom) {
        return new InsetsCompat(left, top, right, bottom);
    }
}
