// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

import rpc.SyncContext;
import rpcstatus.CallKey;

public class CallState {
    public static final CallKey defaultKey = new CallKey();

    public boolean cancelled;
    public SyncContext.ScheduledHandle pendingTask;

    public void applyUpdate(AddressUpdate update) {
    }
}
