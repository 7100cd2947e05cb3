/*
 * A two-step callback: onStart fires before the login request, then onLoginSuccess delivers the
 * reply's fields by position. Implementers must keep the parameter order in step with the caller.
 */
package listeners;

// Login callback: the loader starts, then hands over the 23 fields of the panel's login reply.
public interface LoadListener2 {
    void onStart();

    void onLoginSuccess(String status, String message, String expDate, String isTrial, int activeCons,
                        String createdAt, String maxConnections, String username, String password,
                        String port, String httpsPort, String serverProtocol, boolean enabled,
                        String rtmpPort, int timestampNow, String timeNow, String auth, String roles,
                        String url, String apiKey, int limit, String country, String timezone);
}
