package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.actions.WalletAction;
import app.actions.WalletActionType;
import app.commands.Callback;
import app.commands.ScreenCommand;
import app.model.Card;
import checkout.CardOption;
import app.connection2.UrlCodec;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The wallet screen (WalletPresenter2, built in the session graph) lists the passenger's wallets the server keeps; its menu shows the saved tip, and the transactions while a wallet is selected. */
@RunWith(RobolectricTestRunner.class)
public class WalletListTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());

    @After
    public void tearDown() throws Exception {
        App.instance.growthSession.tracker.stop();
        server.close();
    }

    @Test
    public void walletScreenListsTheWallets() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        App.instance.growthSession.resetTracking();
        await(() -> App.instance.growthSession.signingKey != null);

        server.balances.put(new Card("wallet-1"), 500L);
        server.balances.put(new Card("wallet-2"), 0L);

        WalletPresenter2 presenter = new WalletPresenter2(() -> null, true, null, null);
        presenter.start();
        await(() -> presenter.viewCommands.get(ScreenCommand.SHOW_WALLETS) != null
                && ((WalletsState) presenter.viewCommands.get(ScreenCommand.SHOW_WALLETS)).wallets.size() == 2);
        java.util.Set<Card> listed = new java.util.HashSet<>();
        for (Object wallet : ((WalletsState) presenter.viewCommands.get(ScreenCommand.SHOW_WALLETS)).wallets) {
            listed.add(((CardOption) wallet).card);
        }
        assertEquals(java.util.Set.of(new Card("wallet-1"), new Card("wallet-2")), listed);
        // the tip its menu shows: the one the passenger saved (none: 0)
        assertEquals(0.0, presenter.balanceSource.observeTips().blockingFirst());
        // its menu: a wallet is selected (the first listed), no payment methods or saved cards: tip, transactions
        await(() -> menu(presenter).equals(java.util.List.of(Callback.TIPS, Callback.TRANSACTIONS)));
        // a card that is none of the wallets finds no payment methods; no wallet selected: no transactions
        presenter.handleAction(new WalletAction(WalletActionType.SELECT_WALLET, java.util.Optional.of(new Card("no-wallet"))));
        await(() -> menu(presenter).equals(java.util.List.of(Callback.TIPS, Callback.TRANSACTIONS)));
        presenter.handleAction(new WalletAction(WalletActionType.SELECT_WALLET, java.util.Optional.empty()));
        await(() -> menu(presenter).equals(java.util.List.of(Callback.TIPS)));
    }

    private static java.util.List<Callback> menu(WalletPresenter2 presenter) {
        java.util.List<Callback> items = new java.util.ArrayList<>();
        Object shown = presenter.viewCommands.get(ScreenCommand.SHOW_MENU);
        for (Object entry : shown == null ? java.util.List.of() : (java.util.List<?>) shown) {
            items.add(((screens.WalletEntry) entry).item);
        }
        return items;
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
