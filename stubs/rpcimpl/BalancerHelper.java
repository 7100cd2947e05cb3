// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcimpl;

import channel.ChannelCore;

/** The load-balancer helper of a channel. */
public class BalancerHelper {
    public ChannelCore channel;
}
