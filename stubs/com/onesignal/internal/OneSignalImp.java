// Stand-in for the OneSignal push SDK: remembers the app id, registers nothing.
package com.onesignal.internal;

import android.content.Context;

public class OneSignalImp {
    private String appId;

    public void initWithContext(Context context, String appId) {
        // Only stores the id; OneSignal's initWithContext initializes the SDK.
        this.appId = appId;
    }
}
