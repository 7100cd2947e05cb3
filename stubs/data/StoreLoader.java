// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package data;

import config.ConfigSource;
import persistence.LocalDatabase;

public class StoreLoader {
    public final LocalDatabase database;
    public final ConfigSource config;

    public StoreLoader(LocalDatabase database, ConfigSource config) {
        this.database = database;
        this.config = config;
    }
}
