// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class CallbackPool {
    // Encodes cues with their duration; nothing is encoded.
    public static byte[] encode(long durationUs, collect.ImmutableList cues) {
        return new byte[0];
    }

    public CallbackPool(int p0) {
    }
}
