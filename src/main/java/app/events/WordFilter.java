/*
 * Rebuilds filteredWords from a set of candidate event keys. It keeps at most 50 keys that start
 * with a letter and contain only letters, digits or '_', and maps each one from its public name to
 * its internal name through ConfigHolder. EventForwarder reads the result and maps names back the
 * other way. The constructor leaves tracker and filteredWords null, so both must be assigned
 * before filterWords or onEvent runs.
 */
package app.events;

import validation.NameValidator;

import app.service.ConfigHolder;

import java.util.HashSet;

import tracking.EventTracker;

public final class WordFilter {

    /**
     * The cap is tested before each key, and HashSet iteration order decides which keys make it in
     * once the limit is hit.
     */
    final static int AMOUNT_OF_EVENT_KEYS = 50;

    public EventTracker tracker;
    public HashSet<String> filteredWords;

    public WordFilter() { }

    public final void filterWords(HashSet<String> storeEventKeys) {
        // Clearing first means the set holds only this call's results, and an empty input leaves
        // it empty.
        filteredWords.clear();

        HashSet<String> events = new HashSet<>();
        nextKey:
        for (String str : storeEventKeys) {
            // events counts distinct converted names, so two keys that map to the same name use
            // only one slot.
            if (events.size() >= AMOUNT_OF_EVENT_KEYS) break;

            NameValidator validator = NameRules.validator;

            // starts with a letter or '_', then only letters, digits or '_'
            if (str == null || str.length() == 0) continue;
            int first = str.codePointAt(0);
            if (!Character.isLetter(first) && first != '_') continue;
            int length = str.length();
            int codePoint;
            // The loop steps by code point, so a surrogate pair counts as one character; "a-b" is
            // rejected at '-'.
            for (int i = Character.charCount(first); i < length; i += Character.charCount(codePoint)) {
                codePoint = str.codePointAt(i);
                if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) continue nextKey;
            }

            // starts with a letter, then only letters, digits or '_'
            if (str.length() == 0) continue;
            int firstLetter = str.codePointAt(0);
            // "_tmp" passes the first check but fails here, so only keys beginning with a letter
            // survive.
            if (!Character.isLetter(firstLetter)) continue;
            int letterLength = str.length();
            int letterCodePoint;
            for (int i = Character.charCount(firstLetter); i < letterLength; i += Character.charCount(letterCodePoint)) {
                letterCodePoint = str.codePointAt(i);
                if (letterCodePoint != '_' && !Character.isLetterOrDigit(letterCodePoint)) continue nextKey;
            }

            // Public to internal is the reverse of the direction EventForwarder uses.
            String converted = ConfigHolder.mapName(str, ConfigHolder.publicNames, ConfigHolder.internalNames);

            if (converted != null) {
                events.add(converted);
            } else {
                events.add(str);
            }

        }

        // The loop collects into a local set and copies it in only here, so filteredWords never
        // holds a partial batch while the loop runs.
        filteredWords.addAll(events);
    }
}
