package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.messages.ItineraryRequest;
import app.messages.OrderStatus;
import app.model.Card;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;
import app.util.LoadResult;

import details.TripSummary;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import screens.TripsCommand;
import standin.StandInServer;

/**
 * The trips screen, built as the side menu builds it from App.instance's session graph: the running
 * order the server pushed is listed among the running trips, the history the server gives among the
 * past ones.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;

    @Before
    public void signIn() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        session = App.instance.growthSession;
        session.resetTracking();
        await(() -> session.signingKey != null);
    }

    @After
    public void tearDown() throws Exception {
        session.tracker.stop();
        server.close();
    }

    @Test
    public void listsTheRunningAndThePastOrders() throws Exception {
        ItineraryRequest draft = new ItineraryRequest();
        draft.itinerary = new app.messages.Itinerary();
        Card finished = (Card) session.request(draft).blockingGet();
        Card running = (Card) session.request(draft).blockingGet();
        Card unconfirmed = (Card) session.request(draft).blockingGet();
        server.pushOrder(finished, OrderStatus.FINISHED_PAID);
        server.pushOrder(running, OrderStatus.ASSIGNED);
        await(() -> App.instance.appComponent.trips.items.size() == 2);

        TripsPresenter screen = (TripsPresenter) new navigation.OpenScreenAction(
                App.instance.appComponent.messagingComponent.dependencies(), 3).get();
        screen.onAttach();
        await(() -> ((List) screen.viewCommands.get(TripsCommand.SHOW_TRIPS)).size() == 2);
        List sections = (List) screen.viewCommands.get(TripsCommand.SHOW_TRIPS);
        assertEquals(List.of(running), cards((LoadResult) sections.get(0)));
        assertEquals(List.of(unconfirmed, finished), cards((LoadResult) sections.get(1)));
    }

    @Test
    public void scrollingToTheEndLoadsTheEarlierPage() throws Exception {
        server.historyPage = 1;
        ItineraryRequest draft = new ItineraryRequest();
        draft.itinerary = new app.messages.Itinerary();
        Card older = (Card) session.request(draft).blockingGet();
        Thread.sleep(5); // made a few ms later
        Card newer = (Card) session.request(draft).blockingGet();

        TripsPresenter screen = (TripsPresenter) new navigation.OpenScreenAction(
                App.instance.appComponent.messagingComponent.dependencies(), 3).get();
        screen.onAttach();
        await(() -> screen.pageOffset > 0);
        ((Runnable) ((app.inject.TripsBinding) ((app.inject.TripsView) screen.view).binding).list.pagingHandler).run();
        await(() -> screen.rightItems.size() == 2);
        List sections = (List) screen.viewCommands.get(TripsCommand.SHOW_TRIPS);
        assertEquals(List.of(newer, older), cards((LoadResult) sections.get(0)));
    }

    private static List<Card> cards(LoadResult section) {
        return ((List<?>) section.second).stream().map(row -> ((TripSummary) row).card).toList();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
