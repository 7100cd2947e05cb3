// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package app.common;

import java.util.TreeMap;

// The query, publisher, app version and extras of a web ad request.
public class AdRequestParams {
    public String query;
    public String publisherId;
    public String appVersion;
    public final TreeMap<String, String> extras = new TreeMap<>();
}
