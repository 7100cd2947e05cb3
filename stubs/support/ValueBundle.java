// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package support;

/** Seven provider slots of a component. */
public class ValueBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
