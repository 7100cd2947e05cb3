// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ConsentSettings {
    public boolean isGranted(Object p0) { return false; }
}
