// Stand-in for the Play-services app set ID internals merged into the first commit: no id is ever fetched.
package appset;

import tasks.Task;

/** Gives the app set ID info as a task. */
public interface AppSetIdProvider {
    Task getAppSetIdInfo();
}
