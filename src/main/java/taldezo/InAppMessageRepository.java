/*
 * Declares three operations, each taking a JobItem and returning an untyped Object.
 */
package taldezo;

import jobs.JobItem;

import com.onesignal.inAppMessages.internal.b_2;

public interface InAppMessageRepository {
   Object cleanCachedTaldeZo(JobItem job);

   Object saveInAppMessage(b_2 message, JobItem job);

   Object listTaldeZo(JobItem job);
}
