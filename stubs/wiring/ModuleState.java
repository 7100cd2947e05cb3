// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package wiring;

public class ModuleState {
    public Object localStore;
    public Object configSource;
}
