package app.booking;

import app.inappmessaging.InAppMessagingDispatcher;
import app.instrument.FunctionDispatcher;
import app.passenger.events.ProfileStore;
import app.recycler.AdapterMapper;
import app.recycler.RecyclerViewAdapterHelper;
import app.remote.ApiService;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;

/**
 * Reads tip data through an ApiService stored in the helper's hiddenViews field. observeTips
 * fetches from the service, maps each result with AdapterMapper, switches to a stream from the
 * profile store held in layoutManager, and maps the output. observe passes the service's own
 * stream through unchanged.
 */
public final class TipOptions {

    public final RecyclerViewAdapterHelper source;
    /**
     * The values are fractions, so 0.05 means 5 percent. The list is fixed-size, so add and remove
     * throw UnsupportedOperationException.
     */
    public static final List TIP_PERCENTAGES = Arrays.asList(0.0, 0.05, 0.1, 0.2, 0.3);

    public TipOptions(RecyclerViewAdapterHelper source) {
        this.source = source;
    }

    public final Observable observeTips() {
        RecyclerViewAdapterHelper source = this.source;
        return ((ApiService) source.hiddenViews).fetch()
                .map(new AdapterMapper(source, 1))
                .switchMap((io.reactivex.rxjava3.functions.Function) new InAppMessagingDispatcher((ProfileStore) source.layoutManager, 23))
                .map(new FunctionDispatcher(23));
    }

    /** The tip percentage the passenger saved (empty when none is), now and on every change. */
    public final Observable observe() {
        return ((ApiService) source.hiddenViews).observe();
    }

}
