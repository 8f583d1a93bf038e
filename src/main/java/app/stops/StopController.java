package app.stops;

import app.booking.filter.OrderStream;
import app.util.LoadResult;

import errors.ErrorHandler;

import io.reactivex.rxjava3.core.Observable;

import model.StopKind;

/**
 * Runs the stops screen for one stop of the order: which field is edited, which stop of the route
 * a pick goes to, and the searches the typed text asks for. It works only between start and stop.
 */
public abstract class StopController {
    public final StopProvider provider;
    public final OrderStream orderStream;
    public final ErrorHandler errorHandler;
    public boolean running;
    /** The field the passenger typed in last (its query's kind); null before any. */
    public StopKind edited;

    protected StopController(StopProvider provider, OrderStream orderStream, ErrorHandler errorHandler) {
        this.provider = provider;
        this.orderStream = orderStream;
        this.errorHandler = errorHandler;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Which field this controller edits: the pickup's or the destination's. */
    public abstract StopKind kind();

    /** The field a pick goes to: the one typed in last, else this controller's own. */
    public StopKind editedKind() {
        return edited != null ? edited : kind();
    }

    /** The stop of the route a pick goes to: the pickup's for the pickup field, else this controller's stop. */
    public final int stopIndex() {
        return editedKind() == StopKind.PICKUP ? 0 : kind() == StopKind.PICKUP ? Math.max(1, provider.stopCount() - 1) : ownStopIndex();
    }

    /** The stop of the route this controller's own field edits. */
    protected abstract int ownStopIndex();

    public FieldState pickupState() {
        return kind() == StopKind.PICKUP ? FieldState.ACTIVE : FieldState.INACTIVE;
    }

    public FieldState destinationState() {
        return kind() == StopKind.DESTINATION ? FieldState.ACTIVE : FieldState.INACTIVE;
    }

    /** The searches typed into either field, as (text, the field's kind), while the controller runs; that field is the edited one. */
    public Observable observeResults(Observable viewStates) {
        return viewStates.ofType(StopQuery.class)
                .filter(query -> running && !isBlank(((StopQuery) query).text))
                .doOnNext(query -> edited = ((StopQuery) query).kind)
                .map(query -> new LoadResult(((StopQuery) query).text, ((StopQuery) query).kind));
    }

    /** A focus on a field with no text asks for its suggestions: (empty text, the field's kind). */
    public Observable observeSuggestions(Observable viewStates) {
        return viewStates.ofType(StopQuery.class)
                .filter(query -> running && ((StopQuery) query).focused && isBlank(((StopQuery) query).text))
                .doOnNext(query -> edited = ((StopQuery) query).kind)
                .map(query -> new LoadResult("", ((StopQuery) query).kind));
    }

    /** The event that puts a picked stop's text into the edited field. */
    public Enum selectionEvent() {
        return editedKind() == StopKind.PICKUP ? StopSelectionEvent.SET_PICKUP_TEXT : StopSelectionEvent.SET_DESTINATION_TEXT;
    }

    /**
     * A stop was picked and stored: the pickup's screen is done with its pickup; the destination's once the route holds a
     * pickup and a stop after it (a destination picked while the pickup is empty waits for the pickup's pick).
     */
    public void onStopSelected() {
        boolean destination = false;
        for (int i = 1; i < provider.stopCount(); i++) {
            destination |= hasAddress(i);
        }
        if (kind() == StopKind.PICKUP ? editedKind() == StopKind.PICKUP : hasAddress(0) && destination) {
            provider.finish();
        }
    }

    private boolean hasAddress(int index) {
        app.route.RouteItem item = orderStream.session.getItem(index);
        return item != null && item.address != null;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
