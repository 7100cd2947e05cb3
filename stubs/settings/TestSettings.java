// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package settings;

public class TestSettings {
    public int dataMode;
    public int chunkSize = 65535;
}
