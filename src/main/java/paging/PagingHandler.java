package paging;

import adapters.TripsAdapter;

import events.TripsUiEvent;
import events.TripsUiEventType;

/** What a list scrolled to its end does, by kind. 20: the trips list asks for an earlier page. */
public final class PagingHandler implements Runnable {
    public final Object adapter;
    public final int kind;

    public PagingHandler(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 20) {
            throw new IllegalStateException("kind " + kind);
        }
        ((TripsAdapter) adapter).view.actions.onEvent(new TripsUiEvent(TripsUiEventType.LOAD_MORE, null));
    }
}
