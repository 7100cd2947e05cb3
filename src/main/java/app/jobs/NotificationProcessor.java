/*
 * Turns a job item, or notification data plus a default icon, into a result object.
 */
package app.jobs;

import notifications.NotificationData;
import tasks.JobItem;

public interface NotificationProcessor {
     Object process(JobItem jobItem);

     Object processNotification(NotificationData notificationData, int defaultIcon, JobItem jobItem);
}
