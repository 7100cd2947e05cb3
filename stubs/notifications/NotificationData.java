// Stand-in for the push SDK's notification data: compile-level only.
package notifications;

public class NotificationData {
}
