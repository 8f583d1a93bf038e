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

    /** The stop of the route a pick goes to. */
    public abstract int stopIndex();

    public FieldState pickupState() {
        return kind() == StopKind.PICKUP ? FieldState.ACTIVE : FieldState.INACTIVE;
    }

    public FieldState destinationState() {
        return kind() == StopKind.DESTINATION ? FieldState.ACTIVE : FieldState.INACTIVE;
    }

    /** The searches typed into the edited field, as (text, kind), while the controller runs. */
    public Observable observeResults(Observable viewStates) {
        return viewStates.ofType(StopQuery.class)
                .filter(query -> running && ((StopQuery) query).kind == kind() && !isBlank(((StopQuery) query).text))
                .map(query -> new LoadResult(((StopQuery) query).text, kind()));
    }

    /** A focus on the edited field with no text asks for suggestions: (empty text, kind). */
    public Observable observeSuggestions(Observable viewStates) {
        return viewStates.ofType(StopQuery.class)
                .filter(query -> running && ((StopQuery) query).kind == kind() && ((StopQuery) query).focused
                        && isBlank(((StopQuery) query).text))
                .map(query -> new LoadResult("", kind()));
    }

    /** The event that puts a picked stop's text into the edited field. */
    public Enum selectionEvent() {
        return kind() == StopKind.PICKUP ? StopSelectionEvent.SET_PICKUP_TEXT : StopSelectionEvent.SET_DESTINATION_TEXT;
    }

    /** A stop was picked and stored: the screen is done. */
    public void onStopSelected() {
        provider.finish();
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
