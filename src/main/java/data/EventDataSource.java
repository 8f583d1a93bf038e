package data;

import events.EventHub;

/** A data source that reports its changes through an event hub. */
public final class EventDataSource {
    public final EventHub events = new EventHub();
}
