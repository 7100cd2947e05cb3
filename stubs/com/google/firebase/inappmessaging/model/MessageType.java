// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
}
