// Stand-in for a Firebase internal: does nothing; compile-level only.
package messaging;

import model.InAppMessage;

// Shows in-app messages.
public interface InAppMessagingDisplay {
    void displayMessage(InAppMessage message, Object callbacks);
}
