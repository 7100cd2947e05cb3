// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package stores;

public class StoreProvider {
}
