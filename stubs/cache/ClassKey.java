// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package cache;

import java.util.Objects;

// A key of up to three classes.
public class ClassKey {
    private final Class first;
    private final Class second;
    private final Class third;

    public ClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassKey)) return false;
        ClassKey other = (ClassKey) o;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
