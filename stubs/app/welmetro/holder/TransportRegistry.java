// Stand-in for the in-process RPC server's transport set: compile-level only.
package app.welmetro.holder;

import java.util.HashSet;

public class TransportRegistry {
    public final Object lock = new Object();
    public HashSet transports = new HashSet();
    public Object terminationEvent;
    public Object channel;
}
