/*
 * Runs the two search sources against an in-memory LocationApi that logs every query as
 * "kind:text" and answers with a one-item list of "srv:" plus the text, or fails with IOException
 * for "refused". The cached source puts the server's places before the ItemStore's items and emits
 * again when the store's list changes. The remote source emits an empty list first, then the
 * server's places. Both report progress through progressSubject: true when a search starts and
 * false when it ends, even on failure.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dispatch5.Dispatcher;

import com.google.android.gms.internal.measurement.Q1_2;

import data.ItemStore;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import location.LocationApi;

import org.junit.Test;

/** The address search StopsPresenter runs: the server's places merged with the local store's. */
public class SearchSourcesTest {
    /**
     * Every query the stub answers, in order; JUnit builds a new instance for each test, so each
     * test starts with an empty log.
     */
    private final List<String> asked = new ArrayList<>();
    private final LocationApi server = new LocationApi() {
        public Single query(int kind, String text) {
            asked.add(kind + ":" + text);
            return "refused".equals(text) ? Single.error(new IOException(text)) : Single.just(List.of("srv:" + text));
        }

        // Place lookups always fail, so neither test may depend on resolving a place id.
        public Single resolvePlace(String placeId) {
            return Single.error(new UnsupportedOperationException());
        }
    };
    // as AppComponent.createStreamGateway builds it
    private final Dispatcher gateway = new Dispatcher(server, 0);

    /**
     * The newest emission; it throws if the observer has seen nothing yet.
     */
    private static Object last(TestObserver<Object> seen) {
        return seen.values().get(seen.values().size() - 1);
    }

    @Test
    public void cachedSearchPutsTheServersPlacesBeforeTheStoredOnes() {
        ItemStore store = new ItemStore(null);
        store.items.onNext(List.of("home"));
        CachedSearchSource cached = new CachedSearchSource(new Q1_2(3, null, store), server, gateway);
        TestObserver<Object> progress = cached.progressSubject.test();
        // The padded text reaches the server trimmed, logged as "1:Lenina".
        TestObserver<Object> byName = cached.search("  Lenina ").test();
        assertEquals(List.of("srv:Lenina", "home"), last(byName));
        // The count is taken so the next step can show that pushing an equal list ("home" again)
        // adds no emission.
        int count = byName.values().size();
        store.items.onNext(List.of("home"));
        assertEquals(count, byName.values().size());
        store.items.onNext(List.of("home", "work"));
        assertEquals(List.of("srv:Lenina", "home", "work"), last(byName));
        assertEquals(true, progress.values().get(0));
        assertEquals(false, progress.values().get(progress.values().size() - 1));

        // digits ask the cached search and the location lookup by id
        TestObserver<Object> byId = cached.search("123").test();
        // A digits-only text runs two queries, kind 1 and kind 2, and both server answers come
        // first; the store adds nothing here.
        assertEquals(List.of("srv:123", "srv:123"), last(byId));
        assertTrue(asked.containsAll(List.of("1:Lenina", "1:123", "2:123")));
    }

    @Test
    public void remoteSearchStartsEmptyThenGivesTheServersPlaces() {
        RemoteSearchSource remote = new RemoteSearchSource(server, gateway);
        TestObserver<Object> progress = remote.progressSubject.test();
        // The empty list comes before the server answers, so a caller can clear old results at
        // once.
        remote.search("Lenina").test().assertValues(List.of(), List.of("srv:Lenina"));
        assertEquals(List.of("0:Lenina"), asked);
        // Progress goes true, then false twice for this one search.
        assertEquals(List.of(true, false, false), progress.values());

        // a search the server refuses fails after the empty start, and the progress still clears
        remote.search("refused").test().assertValues(List.of()).assertError(IOException.class);
        assertEquals(false, progress.values().get(progress.values().size() - 1));
    }
}
