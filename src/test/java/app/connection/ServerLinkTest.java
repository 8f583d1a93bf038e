/*
 * Exercises the server link end to end against a local test server that listens on a free port.
 * Each test starts the server, writes its port into a one-entry fallback_server_urls_v2 list in a
 * Config, then calls link to wire a UrlConnectionManager and a CommunicationClient to a
 * GrowthSession. A ClientListener records the callbacks as strings in events. The server has to
 * start before link, because its port is part of the config. await drives the Robolectric main
 * looper and real time together, and tearDown stops the client and closes the server after every
 * test.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.config.RemoteConfigHolder;
import app.connection2.UrlConnectionManager;
import app.diagnostics.RemoteConfigSource;
import app.features.FeatureFlags;
import app.protocol.PingMessage;
import app.protocol.TimestampMessage;
import app.registry.FeatureRegistry;
import app.remoteconfig.ConfigAccessor;
import app.resolve.Resolver;
import app.server.UrlRegistry;
import app.session.GrowthSession;
import app.signup.TripContext;
import app.state.SessionState;
import app.storage.PreferenceStore;
import app.storage.SharedPreferenceStore;
import app.thread.TaskHandler;
import app.urls.Candidate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.ConfigHolder;
import standin.StandInServer;

/**
 * The server link as the app joins it: the url manager reads the server url from remote config,
 * the session's communication client dials it over OkWebSocketConnector, keeps the link that
 * answers and redials after the server drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerLinkTest {
    /**
     * Handed only to the server; link builds the client with its own separate FeatureRegistry.
     */
    private final FeatureRegistry registry = new FeatureRegistry();
    private final StandInServer server = new StandInServer(registry);
    /**
     * Listener callbacks write to this list while await polls it from the test thread, so the
     * copy-on-write list lets both use it without locking; tests clear it before each phase they
     * check.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Kept in a field so tearDown can stop whatever client the test built.
     */
    private CommunicationClient client;

    /** Remote config as the app reads it; values are set by key. */
    static final class Config implements RemoteConfigSource {
        final Map<String, String> values = new HashMap<>();

        @Override
        public Single fetchAsync() {
            // The fetch always reports that no new values arrived.
            return Single.just(false);
        }

        @Override
        public long getLastFetchTime() {
            // A last fetch time of zero.
            return 0;
        }

        @Override
        public String getString(String key) {
            return values.get(key);
        }
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test failed before link returned; the server is closed either way.
        if (client != null) client.stop();
        server.close();
    }

    /**
     * Polls for up to 10 s. Each round advances the main looper's virtual clock by 50 ms so posted
     * retries and timeouts fire, then sleeps 50 ms of real time for socket and scheduler threads.
     * The closing assertion fails the test if the deadline passed first.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void connectsToTheConfiguredServerAndRedialsAfterADrop() throws Exception {
        String url = server.start();
        // Keeps only the digits between the last colon and the trailing slash, so a url ending in
        // ":40123/" gives 40123; a url without the trailing slash is left unchanged and parseInt
        // throws.
        int port = Integer.parseInt(url.replaceAll(".*:(\\d+)/", "$1"));
        Config config = new Config();
        // The port goes in as a JSON string, the same form later found in the saved resolved url.
        config.values.put("fallback_server_urls_v2",
                "[{\"scheme\":\"ws\",\"host\":\"127.0.0.1\",\"port\":\"" + port + "\"}]");
        // Real shared preferences under a name of their own, so the saved url keys checked below
        // come from this link only.
        PreferenceStore preferences = new SharedPreferenceStore(RuntimeEnvironment.getApplication(), "link");
        // Runnable::run makes SessionState run its callbacks inline, on whichever thread raises
        // them.
        GrowthSession session = new GrowthSession(Schedulers.io(), new SessionState(Runnable::run), "test");
        ClientListener recorder = new ClientListener() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onPing() { events.add("dial"); }
            @Override public void onTimeout(long timeout) { events.add("retry " + timeout); }
            @Override public void onMessage(Candidate candidate) { events.add("linked " + candidate); }
        };
        client = link(config, preferences, session, recorder);

        // The candidate's string form is expected to be scheme, host and port, with no trailing
        // slash.
        String linked = "linked ws://127.0.0.1:" + port;
        await(() -> events.contains(linked));
        assertEquals("start", events.get(0));
        // The dial must be reported before the link it produced.
        assertTrue(events.indexOf("dial") < events.indexOf(linked));
        assertEquals("ws://127.0.0.1:" + port, String.valueOf(UrlRegistry.getInstance().currentUrl));
        // The url that linked is saved under this key for later starts.
        assertEquals("ws://127.0.0.1:" + port, preferences.getString("succeededServerUrlDescription"));
        // The first message the server received from the client is a TimestampMessage.
        assertTrue(server.received.get(0) instanceof TimestampMessage);
        // The session serves the link, and the server's timestamp answer bounds its clock offset.
        await(() -> ((ApiService) session).state.get() == ConnectionState.IDLE);
        await(() -> session.timeSyncer.validSubject.getValue());
        // The offset range must contain zero: min at or below it, max at or above it.
        assertTrue(session.timeSyncer.min <= 0 && session.timeSyncer.max >= 0);
        await(() -> preferences.getString("prefLastConnectedResolvedUrl") != null);
        // The resolved url is saved as JSON, with the port as a string, as it was configured.
        assertTrue(preferences.getString("prefLastConnectedResolvedUrl").contains("\"port\":\"" + port + "\""));

        // The server drops the link: it is forgotten and dialled again after the first backoff step.
        events.clear();
        server.dropLinks();
        await(() -> events.contains(linked));
        // After the drop, the first event is a retry with the first backoff step of 1000 ms,
        // before any new link.
        assertEquals("retry 1000", events.get(0));
    }

    @Test
    public void idleLinkIsPingedThenClosed() throws Exception {
        String url = server.start();
        Config config = new Config();
        config.values.put("fallback_server_urls_v2", "[{\"scheme\":\"ws\",\"host\":\"127.0.0.1\",\"port\":\""
                + url.replaceAll(".*:(\\d+)/", "$1") + "\"}]");
        GrowthSession session = new GrowthSession(Schedulers.io(), new SessionState(Runnable::run), "test");
        ClientListener recorder = new ClientListener() {
            @Override public void onTimeout(long timeout) { events.add("retry " + timeout); }
            @Override public void onMessage(Candidate candidate) { events.add("linked"); }
        };
        client = link(config, new SharedPreferenceStore(RuntimeEnvironment.getApplication(), "idle"), session, recorder);
        await(() -> events.contains("linked"));
        // The manager holds the live links; the first one is taken as the link under test.
        Connection connection = (Connection) client.manager.connections.iterator().next();

        // 26 s idle: one ping goes out and the link stays.
        connection.session.lastActivity = System.currentTimeMillis() - 26000;
        connection.run();
        await(() -> server.received.stream().anyMatch(m -> m instanceof PingMessage));
        // Activity newer than 20 s can only come from the ping's answer, since lastActivity was
        // set 26 s back.
        await(() -> connection.session.lastActivity > System.currentTimeMillis() - 20000); // the answer came
        assertTrue(client.manager.connections.contains(connection));

        // Still idle after the ping: the link is closed and dialled again.
        long idle = System.currentTimeMillis() - 31000;
        connection.session.lastActivity = idle;
        connection.lastSeen = idle;
        connection.idleNotified = true;
        events.clear();
        connection.run();
        // Closing is checked right after run returns, before the looper is pumped.
        assertTrue(connection.closed);
        await(() -> events.contains("linked"));
        assertEquals("retry 1000", events.get(0));
    }

    @Test
    public void unreachableServerIsRedialledWithGrowingDelays() throws Exception {
        int dead;
        // Binding to port 0 gets a free port, and closing the socket at once leaves nothing
        // listening there, so each dial fails.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            dead = socket.getLocalPort();
        }
        Config config = new Config();
        config.values.put("fallback_server_urls_v2",
                "[{\"scheme\":\"ws\",\"host\":\"127.0.0.1\",\"port\":\"" + dead + "\"}]");
        GrowthSession session = new GrowthSession(Schedulers.io(), new SessionState(Runnable::run), "test");
        ClientListener recorder = new ClientListener() {
            @Override public void onTimeout(long timeout) { events.add("retry " + timeout); }
            @Override public void onError() { events.add("error"); }
            @Override public void onSend(Candidate candidate) { events.add("failed " + candidate); }
        };
        client = link(config, new SharedPreferenceStore(RuntimeEnvironment.getApplication(), "dead"), session, recorder);
        // Loops until five retries are seen or 15 s pass. Each round advances virtual time by 500
        // ms, so the backoff delays elapse far faster than real time.
        long end = System.currentTimeMillis() + 15000;
        while (events.stream().filter(e -> e.startsWith("retry")).count() < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // Delays grow 1000, 3000, 5000, then hold at 10000, as the fifth retry shows.
        assertEquals(Arrays.asList("retry 1000", "retry 3000", "retry 5000", "retry 10000", "retry 10000"),
                events.stream().filter(e -> e.startsWith("retry")).limit(5).collect(Collectors.toList()));
        // onSend receives the candidate whose dial failed.
        assertTrue(events.contains("failed ws://127.0.0.1:" + dead));
        assertTrue(events.contains("error"));
        assertTrue(client.stopping);
    }

    /**
     * Builds the url manager and the session's communication client over the remote config and
     * preferences, adds the listeners and starts the link as the session does.
     */
    private static CommunicationClient link(Config config, PreferenceStore preferences,
            GrowthSession session, ClientListener listener) {
        RemoteConfigHolder holder = new RemoteConfigHolder(config, null);
        new ConfigHolder(config);
        // One single-thread executor backs two scheduler arguments, so work on both runs in order
        // on the same thread.
        ExecutorScheduler work = new ExecutorScheduler(Executors.newSingleThreadExecutor(), false, false);
        UrlConnectionManager urls = new UrlConnectionManager(Schedulers.io(), work, work,
                new ConfigAccessor(holder, Observable.never()), preferences, () -> 5L,
                new TripContext(null), new Resolver(), new String[0]);
        // The client gets its own FeatureRegistry and posts its timed tasks through a TaskHandler
        // on the main looper, which await pumps.
        CommunicationClient client = new CommunicationClient(preferences, new FeatureFlags(holder),
                new websocket.OkWebSocketConnector(), new FeatureRegistry(), session,
                new TaskHandler(Looper.getMainLooper()));
        // The url manager and the recorder share the client's listener list.
        client.listeners.add(urls);
        client.listeners.add(listener);
        // resetTracking starts the link through the tracker set just before it.
        session.tracker = client;
        session.resetTracking();
        return client;
    }
}
