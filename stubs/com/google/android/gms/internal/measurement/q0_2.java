// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

public class q0_2 implements Runnable {
    public final k0_2 sdk;
    public final j0_2 listener;
    public final int kind;

    public q0_2(k0_2 sdk, j0_2 listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
