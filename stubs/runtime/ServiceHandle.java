// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package runtime;

public class ServiceHandle {
    public final int kind;

    public ServiceHandle(int kind) {
        this.kind = kind;
    }
}
