// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class A_2 {
    public A_2(int p0) {
    }
}
