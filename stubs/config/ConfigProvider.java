// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package config;

import providers.ValueProvider;

public class ConfigProvider implements ValueProvider {
    public final ConfigSource source;
    public final int kind;

    public ConfigProvider(ConfigSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
