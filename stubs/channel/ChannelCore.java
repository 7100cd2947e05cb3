// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

import rpc.CallStatus;
import rpc.ChannelLog;
import rpc.ChannelPicker;
import rpc.ChannelState;
import rpc.SyncContext;
import rpcimpl.BalancerHelper;
import usage.InUseTracker;

/** The managed channel. */
public class ChannelCore {
    public static final CallStatus shutdownStatus = CallStatus.UNAVAILABLE.withDescription("Channel shutdown invoked");

    public Object loadBalancer;
    public BalancerHelper balancerHelper;
    public ChannelPicker picker;
    public final BufferedTransport bufferedTransport = new BufferedTransport();
    public final ChannelLog channelLogger = new ChannelLog();
    public final StateTracker stateTracker = new StateTracker();
    public final Object inUseMarker = new Object();
    public final InUseTracker inUseTracker = new InUseTracker();
    public final SyncContext syncContext = new SyncContext();
    public boolean resolverStarted;
    public final Resolver resolver = new Resolver();

    public void shutdownResolver(boolean restart) {
    }

    /**
     * Does nothing here, while gRPC's ManagedChannelImpl creates the load balancer and starts the
     * name resolver on leaving idle.
     */
    public void exitIdleMode() {
    }

    /** Holds the channel's connectivity state. */
    public static class StateTracker {
        public ChannelState state = ChannelState.IDLE;

        public void setState(ChannelState state) {
            this.state = state;
        }
    }

    /** The name resolver. */
    public static class Resolver {
        public void refresh() {
        }
    }
}
