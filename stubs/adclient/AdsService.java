// Stand-in for the ads SDK's settings service: keeps what it is given, serves no ads.
package adclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsService {
    final List<Object> listeners = new ArrayList<>();
    final Map<String, Object> adapterStatus = new HashMap<>();
    Object adapterCreator;

    public void addInitializationListener(Object listener) {
        listeners.add(listener);
    }

    public void setAdapterCreator(Object creator) {
        adapterCreator = creator;
    }
}
