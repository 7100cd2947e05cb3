// Stand-in for a home screen's ad load callback: no ad ever loads, so it only hears the failure.
package adlisteners;

import adcallback.LoadCallback;

public class AdShowListener extends LoadCallback {
}
