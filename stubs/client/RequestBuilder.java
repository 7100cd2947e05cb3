// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package client;

public class RequestBuilder {
    public Object headers;
    public java.util.Map tags;
    public Object build() { return null; }
    public void method(String p0, Object p1) { }
    public void url(String p0) { }
}
