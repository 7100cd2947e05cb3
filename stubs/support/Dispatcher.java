// Stand-in for the consent SDK's internal dispatcher: compile-level only.
package support;

public class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
