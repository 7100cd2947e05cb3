// Stand-in for the push SDK's notification-permission prompt: push does nothing here, so no prompt is shown.
package permission;

public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(boolean fallbackToSettings, PermissionCallback callback) {
    }
}
