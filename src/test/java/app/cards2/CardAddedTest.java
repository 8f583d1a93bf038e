package app.cards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.addcard.ScreenState;
import app.connection2.UrlCodec;
import app.event.UpdateEvent;
import app.events.CardFormEvent;
import app.payment.PaymentScreen;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.startup.App;
import app.ui.ScreenCommand;
import app.urls.Candidate;

import factory.Dependencies;
import factory.IndexedListSupplier;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.CardItem;
import standin.StandInServer;

/** A card typed on the add-card page the saved cards screen opens is saved by the server over the link and shows in the list. */
@RunWith(RobolectricTestRunner.class)
public class CardAddedTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());

    @After
    public void tearDown() throws Exception {
        App.instance.growthSession.tracker.stop();
        server.close();
    }

    @Test
    public void addedCardShowsInTheList() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        App.instance.growthSession.resetTracking();
        await(() -> App.instance.growthSession.signingKey != null);

        Dependencies dependencies = App.instance.cardsModule.messagingComponent.getDependencies();
        CardsPresenter cards = new CardsPresenter(dependencies.services, new ArrayList());
        cards.onStart();
        // the add-card page as the screen's ADD_CARD opens it, typed into through its form's events
        PaymentScreen page = (PaymentScreen) new IndexedListSupplier(dependencies, new ArrayList(), 8).get();
        page.onEvent(new UpdateEvent(CardFormEvent.CARD_NUMBER_CHANGED, "4111111111111111"));
        page.onEvent(new UpdateEvent(CardFormEvent.CARD_EXPIRE_DATE_CHANGED, "1230"));
        page.onEvent(new UpdateEvent(CardFormEvent.ADD_CARD, null));
        await(() -> !((List) cards.viewCommands.get(ScreenCommand.SHOW_CARDS)).isEmpty());

        assertEquals("4111111111111111", server.cards.get("card-1"));
        CardItem shown = (CardItem) ((List) cards.viewCommands.get(ScreenCommand.SHOW_CARDS)).get(0);
        assertEquals("* 1111", shown.last4Label);
        assertEquals("12/30", shown.expiry);
        ScreenState result = (ScreenState) page.resultSubject.blockingGet();
        assertTrue(result.cardAdded);
        assertEquals("card-1", ((payment.AppSettings) result.card.getSettings()).id);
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
