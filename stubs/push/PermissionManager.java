// Stand-in for OneSignal's entry point: holds the lazily made SDK instance.
package push;

public class PermissionManager {
    public static final OneSignalHolder oneSignal = new OneSignalHolder();
}
