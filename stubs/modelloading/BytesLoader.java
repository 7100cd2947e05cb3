// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package modelloading;

public class BytesLoader extends DataLoader {
    public BytesLoader(DataConverter converter, int kind) {
    }
}
