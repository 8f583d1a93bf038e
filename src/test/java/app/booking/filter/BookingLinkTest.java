/*
 * Runs the booking streams against a local server over a websocket under Robolectric. Before each
 * test, link() starts the server, points the client's fallback URL at its port and waits for the
 * session to go IDLE. Each test starts a driver search, polls with await until the searcher holds
 * an order, and then reads what the server received. The create tests wrap that searcher and drive
 * it by setting the decision subject.
 */
package app.booking.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.booking.DeliveryOrderLoader;
import app.config.RemoteConfigHolder;
import app.connection.ApiService;
import app.connection.CommunicationClient;
import app.connection.ConnectionState;
import app.connection2.UrlConnectionManager;
import app.diagnostics.RemoteConfigSource;
import app.features.FeatureFlags;
import app.inappmessaging.OrderBus;
import app.interpreter.InterpreterOptions;
import app.interpreter.ParserSettings;
import app.main.MainComponent;
import app.messages.ConfirmOrderCustomerRequest;
import app.messages.Itinerary;
import app.messages.ItineraryRequest;
import app.model.Card;
import app.order2.OrderStatePresenter;
import app.ordering.OrderManager;
import app.protocol.EnvelopeBatch;
import app.protocol.Message2;
import app.registry.FeatureRegistry;
import app.remoteconfig.ConfigAccessor;
import app.resolve.Resolver;
import app.session.GrowthSession;
import app.signup.TripContext;
import app.state.SessionState;
import app.storage.SharedPreferenceStore;
import app.thread.TaskHandler;
import app.util.LoadResult;
import app.values.ValueSubject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.ConfigHolder;
import standin.StandInServer;

/**
 * The booking streams over the session's link to the stand-in server, built as OrderStream builds
 * them: the driver search sends each order draft and gets the order the server opened, the create
 * stream confirms that order (1507), and declining while it is created cancels the order at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingLinkTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh server, bus and loader.
     */
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private final OrderBus bus = new OrderBus();
    private final SearchResultLoader orders = new SearchResultLoader();
    private GrowthSession session;
    private CommunicationClient client;

    @Before
    public void link() throws Exception {
        String port = server.start().replaceAll(".*:(\\d+)/", "$1");
        RemoteConfigSource config = new RemoteConfigSource() {
            @Override public Single fetchAsync() { return Single.just(false); }
            @Override public long getLastFetchTime() { return 0; }
            @Override public String getString(String key) {
                return "fallback_server_urls_v2".equals(key)
                        ? "[{\"scheme\":\"ws\",\"host\":\"127.0.0.1\",\"port\":\"" + port + "\"}]" : null;
            }
        };
        RemoteConfigHolder holder = new RemoteConfigHolder(config, null);
        // The instance is not kept; it is built only for what its constructor does with config.
        new ConfigHolder(config);
        SharedPreferenceStore preferences = new SharedPreferenceStore(RuntimeEnvironment.getApplication(), "booking");
        ExecutorScheduler work = new ExecutorScheduler(Executors.newSingleThreadExecutor(), false, false);
        // With Runnable::run, each task handed to that callback runs on the calling thread.
        session = new GrowthSession(Schedulers.io(), new SessionState(Runnable::run), "test");
        client = new CommunicationClient(preferences, new FeatureFlags(holder), new websocket.OkWebSocketConnector(),
                new FeatureRegistry(), session, new TaskHandler(Looper.getMainLooper()));
        client.listeners.add(new UrlConnectionManager(Schedulers.io(), work, work,
                new ConfigAccessor(holder, Observable.never()), preferences, () -> 5L,
                new TripContext(null), new Resolver(), new String[0]));
        // The client becomes the session's tracker before tracking is reset; setup fails unless
        // the session reaches IDLE within ten seconds.
        session.tracker = client;
        session.resetTracking();
        await(() -> ((ApiService) session).state.get() == ConnectionState.IDLE);
    }

    @After
    public void tearDown() throws Exception {
        client.stop();
        server.close();
    }

    /**
     * Polls for up to ten seconds of wall time. Each round advances the main looper's clock by 50
     * ms so posted work runs, then sleeps 20 ms so background threads can progress. The final
     * check fails the test if the deadline passed first.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the first message of the first envelope batch whose first message has the type, or
     * null; later messages in a batch are not looked at.
     */
    private Message2 received(Class<?> type) {
        for (Message2 message : server.received) {
            if (message instanceof EnvelopeBatch && type.isInstance(((EnvelopeBatch) message).messages.get(0))) {
                return ((EnvelopeBatch) message).messages.get(0);
            }
        }
        return null;
    }

    /** The driver search over the order draft, as OrderStream builds it; the draft is sent at once. */
    private OrderStatePresenter search(Itinerary draft) {
        // The searcher listens to the shared loader, so pushing to orders.valueStream is what
        // makes it send.
        OrderStatePresenter searcher = new OrderStatePresenter(orders, new OrderManager(session), bus);
        orders.valueStream.onNext(new LoadResult(draft, java.util.Collections.emptyList())); // the draft with its offers
        return searcher;
    }

    /**
     * The order the server opened for the latest draft, or null while the searcher holds no value.
     */
    private static Card answered(OrderStatePresenter searcher) {
        Object value = searcher.valueStream.getValue();
        return value == null ? null : (Card) ((LoadResult) value).first;
    }

    @Test
    public void orderDraftIsAnsweredWithTheOrderTheServerOpened() throws Exception {
        Itinerary draft = new Itinerary();
        draft.note = "gate 3";
        OrderStatePresenter searcher = search(draft);
        await(() -> answered(searcher) != null);

        // The note reaches the server, the answer is a server-opened id starting with "order-",
        // the very same draft comes back as the pair's second, and the state is STATE_ETA_OK.
        assertEquals("gate 3", ((ItineraryRequest) received(ItineraryRequest.class)).itinerary.note);
        assertTrue(answered(searcher).value.startsWith("order-"));
        assertSame(draft, ((LoadResult) searcher.valueStream.getValue()).second);
        assertEquals("STATE_ETA_OK", searcher.state);

        // a second draft gets an order of its own; with no draft nothing is asked and the state clears
        String first = answered(searcher).value;
        orders.valueStream.onNext(new LoadResult(new Itinerary(), java.util.Collections.emptyList()));
        // Waits for a different order, so the first draft's stale answer cannot pass.
        await(() -> answered(searcher) != null && !first.equals(answered(searcher).value));
        // A null draft: the searcher must drop its value and clear its state.
        orders.valueStream.onNext(new LoadResult(null, java.util.Collections.emptyList()));
        await(() -> answered(searcher) == null && searcher.state == null);
    }

    /** The create stream over the driver search and the passenger's decision, as OrderStream.start builds it. */
    private CreateOrderStream create(OrderStatePresenter searcher, ValueSubject decision) {
        // The decision starts empty, so the stream has no answer from the passenger until a test
        // sets one.
        decision.set(Optional.empty());
        DeliveryOrderLoader loader = new DeliveryOrderLoader(
                new InterpreterOptions(new ParserSettings(0), null), Schedulers.trampoline());
        // MainComponent over the live session is the server link, so confirmations travel to the
        // server.
        return new CreateOrderStream(searcher, decision, loader, new MainComponent(null, session), bus);
    }

    @Test
    public void confirmedOrderReachesTheServerAndComesBackCreated() throws Exception {
        ValueSubject decision = new ValueSubject(bus, 10);
        OrderStatePresenter searcher = search(new Itinerary());
        CreateOrderStream stream = create(searcher, decision);
        await(() -> answered(searcher) != null);
        Card order = answered(searcher);

        // The server's request must name the answered order's id, and the stream's result pairs
        // that same Card with its data.
        decision.set(Optional.of(Boolean.TRUE));
        await(() -> "STATE_CREATE_ORDER_OK".equals(stream.state));
        assertEquals(order.value, ((ConfirmOrderCustomerRequest) received(ConfirmOrderCustomerRequest.class)).orderId.value);
        assertEquals(order, ((LoadResult) stream.valueStream.getValue()).first);
        assertTrue(stream.orderInProgress);
    }

    @Test
    public void refusedOrderFailsToBeCreated() throws Exception {
        ValueSubject decision = new ValueSubject(bus, 10);
        OrderStatePresenter searcher = search(new Itinerary());
        CreateOrderStream stream = create(searcher, decision);
        await(() -> answered(searcher) != null);
        // an order the server never opened: its confirmation is refused
        searcher.valueStream.onNext(new LoadResult(Card.of("order-unknown"), new Itinerary()));

        // The confirmation names "order-unknown", the value pushed over the answered one, and the
        // stream ends in failure.
        decision.set(Optional.of(Boolean.TRUE));
        await(() -> "STATE_CREATE_ORDER_FAILURE".equals(stream.state));
        assertEquals("order-unknown", ((ConfirmOrderCustomerRequest) received(ConfirmOrderCustomerRequest.class)).orderId.value);
    }

    @Test
    public void decliningWhileCreatingCancelsTheOrderAtTheServer() throws Exception {
        ValueSubject decision = new ValueSubject(bus, 10);
        OrderStatePresenter searcher = search(new Itinerary());
        CreateOrderStream stream = create(searcher, decision);
        await(() -> answered(searcher) != null);

        server.answerDelayMillis = Long.MAX_VALUE; // the confirmation is still on its way when the passenger declines
        decision.set(Optional.of(Boolean.TRUE));
        await(() -> "STATE_CREATE_ORDER_CREATING".equals(stream.state)); // the making under way (the confirm page's cancel shows)
        decision.set(Optional.of(Boolean.FALSE));
        // Checked without waiting: the switch to cancelling happens within the set call.
        assertEquals("STATE_CREATE_ORDER_CANCELLING", stream.state);
        server.answerDelayMillis = 0; // then the server answers
        // the server has the confirmation: once it answered, the order it opened is cancelled there
        await(() -> received(app.cancel.CancellationRequest.class) != null);
        // The cancellation names exactly the order the searcher answered with.
        assertEquals(answered(searcher), ((app.cancel.CancellationRequest) received(app.cancel.CancellationRequest.class)).orderId);
        await(() -> "STATE_CREATE_ORDER_CANCELED".equals(stream.state));
        // Finally the stream reports the order cancelled and no longer in progress.
        assertFalse(stream.orderInProgress);
    }
}
