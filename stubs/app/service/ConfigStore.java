// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ConfigStore {
    public java.util.Map eesConfigs;
    public java.util.Map evaluatorCache;
}
