package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import action.WalletViewAction;

import android.content.Context;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.model.Card;
import app.payment.events.CouponEvent;
import app.payment.events.CouponEventType;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.startup.App;
import app.urls.Candidate;

import dto.PaymentResultStatus;
import dto.TopUpResult;

import io.reactivex.rxjava3.core.Maybe;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import location.LocationItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Topping a wallet up with a coupon code goes over the session's link (the payment options' wallet data); the server's answer comes back, a refusal shown on the screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponTopUpTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());

    @After
    public void tearDown() throws Exception {
        App.instance.growthSession.tracker.stop();
        server.close();
    }

    @Test
    public void couponTopUpIsAnsweredAndARefusalShown() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        App.instance.growthSession.resetTracking();
        await(() -> App.instance.growthSession.signingKey != null);
        server.coupons.put("SPRING", 500L);
        server.coupons.put("SUMMER", 300L);

        app.di.AppComponent graph = App.instance.appComponent;
        App.instance.appComponent = null; // built outside the session graph: dependencies given by hand
        CouponActivationPresenter presenter = new CouponActivationPresenter(() -> null, new LocationItem());
        presenter.walletSource = graph.createController();
        presenter.onEvent(new CouponEvent(CouponEventType.CODE_CHANGED, "SPRING"));
        assertEquals(PaymentResultStatus.SUCCEEDED, ((TopUpResult) topUp(presenter)).status);
        assertEquals(Long.valueOf(500L), server.balances.get(new Card("wallet-1")));
        // a second coupon adds to the same wallet
        presenter.onEvent(new CouponEvent(CouponEventType.CODE_CHANGED, "SUMMER"));
        assertEquals(PaymentResultStatus.SUCCEEDED, ((TopUpResult) topUp(presenter)).status);
        assertEquals(Long.valueOf(800L), server.balances.get(new Card("wallet-1")));

        // the coupon is used up: the server refuses it, and the screen shows the refusal
        assertEquals("none", topUp(presenter));
        assertEquals(PaymentResultStatus.FAILED, presenter.viewCommands.get(WalletViewAction.SHOW_ERROR_ON_TOP_UP));
        assertEquals(Long.valueOf(800L), server.balances.get(new Card("wallet-1")));
    }

    /** The outcome of one coupon top-up of wallet-1: the result kept, or "none" when nothing is. */
    private static Object topUp(CouponActivationPresenter presenter) throws InterruptedException {
        List<Object> outcome = new CopyOnWriteArrayList<>();
        ((Maybe<Object>) new WalletOrderMapper(presenter, 0).apply(new Card("wallet-1")))
                .subscribe(outcome::add, outcome::add, () -> outcome.add("none"));
        await(() -> !outcome.isEmpty());
        return outcome.get(0);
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
