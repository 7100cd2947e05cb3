// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package data;

import config.ConfigSource;
import stores.StoreProvider;

public class DataHub {
    public static final Object shared = new Object();

    public final StoreProvider[] stores;
    public final RecordRepository repository;
    public final RecordTracker tracker;
    public final ConfigSource settings;

    public DataHub(StoreProvider first, StoreProvider second, StoreProvider third, StoreProvider fourth,
            RecordRepository repository, RecordTracker tracker, ConfigSource settings) {
        this.stores = new StoreProvider[]{first, second, third, fourth};
        this.repository = repository;
        this.tracker = tracker;
        this.settings = settings;
    }
}
