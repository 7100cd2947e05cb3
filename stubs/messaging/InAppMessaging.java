// Stand-in for a Firebase internal: does nothing; compile-level only.
package messaging;

import core.DisplayCallbacksFactory;

// In-app messaging; no display is registered.
public class InAppMessaging {
    public InAppMessagingDisplay display;
    public DisplayCallbacksFactory displayCallbacksFactory;
}
