// Stand-in for a library internal merged into the first commit: compile-level only, no job reaches it.
package registry;

import app.ads.task.HandlerState;
import java.util.ArrayList;

public class HandlerRegistry {
    public final ArrayList listeners = new ArrayList();

    public HandlerState currentState() {
        return HandlerState.getInstance();
    }
}
