// Stand-in for a OneSignal in-app message internal: push does nothing here; compile-level only.
package com.onesignal.inAppMessages.internal;

public class b_2 {
}
