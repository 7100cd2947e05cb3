// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, container.ComponentContainer container) { return null; }
}
