// Stand-in for the push SDK's permission-result continuation: never called, as no prompt is shown.
package permission;

public class PermissionCallback {
}
