// Stand-in for a Play-services internal merged into the first commit: does nothing.
package playservices;

public class ValueBox {
    public Object value;
}
