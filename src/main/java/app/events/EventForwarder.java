/*
 * Forwards each incoming event whose key is in the WordFilter's filteredWords set to the tracker's
 * callback. Before forwarding, it maps the key from its internal name to its public name through
 * ConfigHolder. Other events are dropped. filterWords must have filled the shared set first.
 */
package app.events;

import validation.NameValidator;

import android.os.Bundle;

import app.service.ConfigHolder;
import service.EventListener;

import callback.EventCallback;

public final class EventForwarder implements EventListener {

    public final WordFilter wordFilter;

    public EventForwarder(WordFilter wordFilter) {
        this.wordFilter = wordFilter;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String clientName, String eventKey) {

        // Keys are matched exactly as received, so they must already use the internal names that
        // filterWords stored.
        if (wordFilter.filteredWords.contains(eventKey)) {
            Bundle data = new Bundle();
            NameValidator validator = NameRules.validator;
            String converted = ConfigHolder.mapName(eventKey, ConfigHolder.internalNames, ConfigHolder.publicNames);

            // When mapName finds no match, the raw key is forwarded unchanged.
            data.putString("events", converted != null ? converted : eventKey);

            String result = data.getString("events");
            ((EventCallback) wordFilter.tracker.callback).onEvent(result);

        }
    }
}
