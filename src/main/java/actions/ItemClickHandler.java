package actions;

import app.inject.TripsView;

import events.TripsUiEvent;
import events.TripsUiEventType;

import java.util.function.Consumer;

/** What a tapped list row does, by kind. 18: a trips list row (an items.PaymentItemHolder) is reported as the trip picked. */
public final class ItemClickHandler implements Consumer<Object> {
    public final int kind;
    public final Object view;
    public final Object adapter;

    public ItemClickHandler(int kind, Object view, Object adapter) {
        this.kind = kind;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void accept(Object row) {
        if (kind != 18) {
            throw new IllegalStateException("kind " + kind);
        }
        ((TripsView) view).actions.onEvent(new TripsUiEvent(TripsUiEventType.SELECT_TRIP, row));
    }
}
