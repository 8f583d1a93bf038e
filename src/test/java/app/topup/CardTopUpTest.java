package app.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.event.Event;
import app.event.EventType;
import app.event.StatusEvent;
import app.event.StatusEventType;
import app.model.Card;
import app.dispatch3.MultiTypeHolder;
import app.params.PaymentMethods;
import app.registry.CurrencyInfo;
import app.registry.PaymentDetails;
import app.registry.TopUpResult;
import app.view.ViewAction;
import cards.CardRepository;
import java.util.List;
import java.util.Map;
import model.Money;
import payment.AppSettings;
import payment.SavedCard;
import app.registry.FeatureRegistry;
import app.registry.PaymentType2;
import app.startup.App;
import app.urls.Candidate;
import app.walletactions.TopUpAction;
import app.walletactions.TopUpActionEvent;
import app.walletevents.TopUpEvent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import location.LocationItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** A card top-up of a wallet: the confirmation's payment goes to the server, whose answer shows (the status screen, or the refusal). */
@RunWith(RobolectricTestRunner.class)
public class CardTopUpTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());

    @After
    public void tearDown() throws Exception {
        App.instance.growthSession.tracker.stop();
        server.close();
    }

    @Test
    public void cardTopUpIsAnsweredAndARefusalShown() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        App.instance.growthSession.resetTracking();
        await(() -> App.instance.growthSession.signingKey != null);
        Robolectric.buildActivity(Activity.class).setup();
        server.balances.put(new Card("wallet-1"), 0L);
        server.cards.put("card-1", "4111111111111111");

        // the saved card's own minimum (1000) refuses a smaller top-up before anything is sent
        TopUpPresenter tooSmall = topUpScreen("card-1", 500L);
        assertEquals(1000L, ((Money) tooSmall.viewCommands.get(ViewAction.SHOW_ERROR_MINIMAL_VALUE)).amount);
        assertNull(App.instance.controllerCache.controllers.get(tooSmall));

        WalletTopUpPresenter confirmation = confirm(topUp("card-1"));
        await(() -> App.instance.controllerCache.controllers.get(confirmation) != null);
        TopUpStatusPresenter status = (TopUpStatusPresenter) App.instance.controllerCache.controllers.get(confirmation);
        assertEquals(Long.valueOf(2000L), server.balances.get(new Card("wallet-1")));
        assertEquals(2000L, status.statusData.amount.amount);
        status.onEvent(new StatusEvent(StatusEventType.EXIT, null));
        await(() -> confirmation.finished);
        // a second top-up adds to the balance
        WalletTopUpPresenter again = confirm(topUp("card-1"));
        await(() -> App.instance.controllerCache.controllers.get(again) != null);
        assertEquals(Long.valueOf(4000L), server.balances.get(new Card("wallet-1")));

        // a card the server does not know: the payment is refused, the confirmation shows it
        WalletTopUpPresenter refused = confirm(topUp("card-9"));
        await(() -> refused.viewCommands.containsKey(TopUpEvent.SHOW_ERROR));
        assertEquals(Long.valueOf(4000L), server.balances.get(new Card("wallet-1")));
    }

    /** The top-up screen of wallet-1 paid by the saved card (its minimum 1000), shown, amount typed and Continue pressed. */
    private static TopUpPresenter topUpScreen(String card, long amount) {
        AppSettings settings = new AppSettings();
        settings.card = new Card(card);
        settings.primary = new TopUpResult(new Money(1000, "BRL"));
        SavedCard saved = new SavedCard(settings, "4111 **** 1111", "12/30");
        ((CardRepository) ((MultiTypeHolder) App.instance.topUpComponent.statusHolderFactory.get()).payload).save(settings.card, saved, null);
        LocationItem item = new LocationItem();
        item.paymentType = PaymentType2.BY_CARD;
        item.currency = new CurrencyInfo("BRL");
        item.options = new PaymentMethods(Map.of(PaymentDetails.BY_CARD, List.of(new PaymentMethods.Entry(saved, item.currency))));
        item.wallet = new Card("wallet-1");
        item.card = settings.card;
        TopUpPresenter screen = new TopUpPresenter(() -> null, item.topUpParams());
        screen.onAttach();
        screen.onEvent(new Event(EventType.AMOUNT_CHANGED, amount));
        screen.onEvent(new Event(EventType.CONTINUE, null));
        return screen;
    }

    /** The same with 2000: its confirmation screen. */
    private static WalletTopUpPresenter topUp(String card) {
        return (WalletTopUpPresenter) App.instance.controllerCache.controllers.get(topUpScreen(card, 2000L));
    }

    private static WalletTopUpPresenter confirm(WalletTopUpPresenter confirmation) {
        confirmation.onEvent(new TopUpActionEvent(TopUpAction.SUBMIT_WITHOUT_CVV, null));
        return confirmation;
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
