// Stand-in for a renamed library internal: the shared validator of event names; compile-level only.
package app.events;

import validation.NameValidator;

public final class NameRules {
    public static final NameValidator validator = new NameValidator();

    private NameRules() {
    }
}
