// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class EventParams {
    public android.os.BaseBundle bundle;
    public Object copyBundle() { return null; }
}
