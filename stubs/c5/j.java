// Stand-in for the ads SDK gate's done callback (R8 name): b() runs once the (never loading) ad is past.
package c5;

public interface j {
    void b();
}
