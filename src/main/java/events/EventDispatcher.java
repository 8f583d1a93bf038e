package events;

import io.reactivex.rxjava3.subjects.Subject;

import logging.Logger;

/** Sends app events to subject once someone listens; until then subject is null. */
public class EventDispatcher {
    public final Logger logger = Logger.forClass(EventDispatcher.class);
    public volatile Subject<Object> subject;
}
