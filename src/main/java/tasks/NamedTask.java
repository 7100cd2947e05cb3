/*
 * Base for scheduled tasks: a required name that toString returns, a repeating flag, a mutable
 * owner, a scheduled time starting at -1, and an abstract next-run time.
 */
package tasks;

import checks.NullChecks;

public abstract class NamedTask {
   public final String name;
   public final boolean repeating;
   public TaskOwner owner;
   public long scheduledTime = -1;

   public NamedTask(String name, boolean repeating) {
      NullChecks.checkParameter(name, "name");
      this.name = name;
      this.repeating = repeating;
   }

   @Override
   public final String toString() {
      return this.name;
   }

   public abstract long nextRunTime();
}
