// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, container.ComponentContainer container) { return null; }
}
