package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** The home screen a known passenger reaches from the start: the map card's texts and the side menu, whose entries open their screens (the profile lists its items) and come back. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    @Test
    public void homeShowsTheMapCardAndTheSideMenuEntriesOpenTheirScreens() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.until(() -> passenger.find("Settings") != null, 5000);
            assertTrue(passenger.texts().toString(), passenger.texts().containsAll(java.util.List.of(
                    "Where to?", "Suggested destinations", "Payment methods", "My trips", "Profile", "Referrals", "Settings")));

            Object[][] entries = {{"Profile", PassengerProfileActivity.class}, {"My trips", PassengerTripsActivity.class},
                    {"Settings", CustomerSettingsActivity.class}, {"Referrals", CustomerReferralsActivity.class}, {"Payment methods", AddCreditCardActivity.class},
                    {"Payment methods", AddCreditCardActivity.class}};
            for (Object[] entry : entries) {
                passenger.tap((String) entry[0]);
                passenger.await((Class<? extends android.app.Activity>) entry[1]);
                if (entry[0].equals("Profile")) {
                    // the profile lists its items
                    assertTrue(passenger.until(() -> passenger.texts().containsAll(java.util.List.of("User info", "Documents")), 15000));
                }
                passenger.back();
                passenger.await(PassengerMainActivity.class);
            }
            assertEquals(passenger.stack.toString(), 1, passenger.stack.stream().filter(c -> c.get() instanceof PassengerMainActivity).count());

            passenger.tap("Where to?");
            passenger.await(PassengerEditWaypointsActivity.class);
        }
    }

    /**
     * Home's Add a card (no card saved) opens the add-card page, again after the passenger left it; the card typed there is saved
     * at the server.
     */
    @Test
    public void addACardOnHomeSavesTheCardAtTheServer() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Add a card");
            passenger.await(AddCreditCardActivity.class);
            passenger.back();
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Add a card");
            passenger.await(AddCreditCardActivity.class);
            passenger.type(com.lanviren.taxi.android.R.id.add_card_number, "4111 1111 1111 1111");
            passenger.type(com.lanviren.taxi.android.R.id.card_form_expiry, "1230");
            passenger.tap(passenger.front().findViewById(com.lanviren.taxi.android.R.id.card_form_confirm));
            passenger.await(PassengerMainActivity.class);
            assertTrue(passenger.until(() -> "4111111111111111".equals(passenger.server.cards.get("card-1")), 15000));
        }
    }

    /**
     * With wallets at the server, one with a balance and one in debt, home shows the balance and the debt; the balance opens the
     * payment onboarding (its safety step's texts; Next ends it), then the wallet onboarding (once gone through, the balance opens it alone); with no saved card the debt
     * first adds a card, then tops up the debt with it, after which home shows no debt.
     */
    @Test
    public void walletRowsShowTheBalanceAndTheDebt() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.server.balances.put(new app.model.Card("wallet-1"), 500L);
            passenger.server.balances.put(new app.model.Card("wallet-2"), -300L);
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Wallet balance: 5.00");
            CustomerAboutWalletActivity payment = passenger.await(CustomerAboutWalletActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().containsAll(java.util.List.of("Using wallet means 100% safety",
                    "Safe and easy!", payment.getString(com.lanviren.taxi.android.R.string.onboarding_wallet_safety))), 15000));
            passenger.tap("Next"); // its one step gone through, the page ends
            assertTrue(passenger.until(() -> passenger.front() instanceof CustomerAboutWalletActivity && passenger.front() != payment,
                    15000));
            passenger.back();
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Wallet balance: 5.00");
            passenger.await(CustomerAboutWalletActivity.class);
            passenger.back();
            passenger.await(PassengerMainActivity.class);
            assertEquals(passenger.stack.toString(), 1, passenger.stack.size());
            passenger.tap("Top up the wallet's debt: 3.00");
            passenger.await(AddCreditCardActivity.class); // no saved card: the card is added first
            passenger.type(com.lanviren.taxi.android.R.id.add_card_number, "4111 1111 1111 1111");
            passenger.type(com.lanviren.taxi.android.R.id.card_form_expiry, "1230");
            passenger.tap(passenger.front().findViewById(com.lanviren.taxi.android.R.id.card_form_confirm));
            passenger.await(com.lanviren.taxi.android.presentation.topup.TopUpActivity.class);
            assertEquals("4111111111111111", passenger.server.cards.get("card-1"));
            assertTrue(passenger.texts().toString(), passenger.texts().contains("VISA * 1111"));
            passenger.type(com.lanviren.taxi.android.R.id.top_up_amount, "300");
            passenger.tap("Continue");
            passenger.await(CustomerWalletActivity.class);
            passenger.tap("Top up");
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("Topped up 3.00"), 15000));
            assertEquals(Long.valueOf(0), passenger.server.balances.get(new app.model.Card("wallet-2")));
            passenger.tap("Done");
            passenger.await(PassengerMainActivity.class);
            assertTrue(passenger.until(() -> passenger.find("Top up the wallet's debt: 3.00") == null, 15000));
        }
    }

    /**
     * A wallet in debt and a saved card: the debt row opens the card top-up with the card, the top-up pays the debt at the
     * server (with the card the top-up page shows) and home then shows the wallet's balance, no debt; the
     * debt, its confirmation and the balance are in the wallet's currency.
     */
    @Test
    public void debtIsToppedUpWithTheSavedCard() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.server.balances.put(new app.model.Card("wallet-1"), -300L);
            passenger.server.walletCurrencies.put(new app.model.Card("wallet-1"), "BRL"); // a wallet in reais: its amounts say so
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Add a card");
            passenger.await(AddCreditCardActivity.class);
            passenger.type(com.lanviren.taxi.android.R.id.add_card_number, "4111 1111 1111 1111");
            passenger.type(com.lanviren.taxi.android.R.id.card_form_expiry, "1230");
            passenger.tap(passenger.front().findViewById(com.lanviren.taxi.android.R.id.card_form_confirm));
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Top up the wallet's debt: 3.00 BRL");
            passenger.await(com.lanviren.taxi.android.presentation.topup.TopUpActivity.class);
            assertTrue(passenger.texts().toString(), passenger.texts().contains("VISA * 1111"));
            passenger.type(com.lanviren.taxi.android.R.id.top_up_amount, "300");
            passenger.tap("Continue");
            passenger.await(CustomerWalletActivity.class); // the top-up's confirmation
            assertTrue(passenger.texts().toString(), passenger.texts().contains("3.00 BRL"));
            passenger.tap("Top up");
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains("Topped up 3.00 BRL"), 15000));
            assertEquals(Long.valueOf(0), passenger.server.balances.get(new app.model.Card("wallet-1")));
            passenger.tap("Done");
            passenger.await(PassengerMainActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.find("Wallet balance: 0.00 BRL") != null, 15000));
            assertTrue(passenger.find("Top up the wallet's debt: 3.00 BRL") == null);
        }
    }

    /**
     * With the wallet offered (the server's wallet flag, in the user settings the session signs in with) and no wallet, the
     * side menu lists Wallet, which first explains the wallet on its about page; back from it, the wallet screen opens, and
     * from then on Wallet opens it at once.
     */
    @Test
    public void offeredWalletIsExplainedFirst() throws Exception {
        try (Passenger passenger = new Passenger(true, server -> server.walletOffered = true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Wallet");
            passenger.await(CustomerAboutWalletActivity.class);
            assertTrue(passenger.texts().toString(), passenger.texts().containsAll(java.util.List.of("Welcome", "Back")));
            assertTrue(passenger.texts().stream().anyMatch(t -> t.startsWith("What is the Wallet?")));
            passenger.tap("Back");
            passenger.await(CustomerWalletActivity.class);
            passenger.back();
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Wallet");
            passenger.await(CustomerWalletActivity.class);
        }
    }

    /**
     * The server's driver sign-up page lists Become a driver in the side menu; tapped, the page shows in the app's web screen,
     * where a link marked externalBrowser=true opens the browser and another loads in the page.
     */
    @Test
    public void becomeADriverViewsTheServersSignUpPage() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Become a driver");
            WebBrowserActivity web = passenger.await(WebBrowserActivity.class);
            android.webkit.WebView page = web.findViewById(R.id.web_browser_page);
            assertEquals(passenger.server.driverSignUpPage, shadowOf(page).getLastLoadedUrl());
            for (String link : new String[] {"https://help.example.com/?externalBrowser=TRUE", "https://drivers.example.com/form"}) {
                shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
                passenger.idle(100);
            }
            assertEquals(android.content.Intent.ACTION_VIEW + " https://help.example.com/?externalBrowser=TRUE",
                    passenger.outside.stream().map(intent -> intent.getAction() + " " + intent.getDataString()).findFirst().orElse(null));
            assertEquals("https://drivers.example.com/form", shadowOf(page).getLastLoadedUrl());
            passenger.back();
            passenger.await(PassengerMainActivity.class);
        }
    }

    /** With the device in Danish, the home screen (Use my location too), its side menu (Referrals too), the wallet screen (its about text and default tip), the settings and the add-card page show the app's Danish texts. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "da-rDK")
    public void homeAndSideMenuInDanish() throws Exception {
        showsTexts(java.util.List.of("Hvor skal du hen?", "Tilføj kort", "Betalingsmetoder", "Mine ordrer", "Bliv chauffør", "Min placering", "Invitér venner"), "Tegnebog",
                java.util.List.of("Om tegnebog", "Standardtips: 0%"), "Gemte steder");
    }

    /** With the device in Slovak, the same screens show the app's Slovak texts. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sk-rSK")
    public void homeAndSideMenuInSlovak() throws Exception {
        showsTexts(java.util.List.of("Kam cestujete?", "Pridať kartu", "Spôsob platby", "Moje objednávky", "Moja poloha", "Pozvite priateľov"), "Peňaženka",
                java.util.List.of("Informácie o peňaženke", "Predvolené tipy: 0%"), "Uložené miesta");
    }

    private void showsTexts(java.util.List<String> home, String wallet, java.util.List<String> walletTexts, String savedPlaces) throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.server.balances.put(new app.model.Card("wallet-1"), 500L);
            passenger.await(PassengerMainActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().containsAll(home) && passenger.find(wallet) != null, 15000));
            passenger.tap(wallet);
            passenger.await(CustomerWalletActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().containsAll(walletTexts), 15000));
            passenger.back();
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Settings");
            passenger.await(CustomerSettingsActivity.class);
            assertTrue(passenger.texts().toString(), passenger.until(() -> passenger.texts().contains(savedPlaces), 15000));
            passenger.back();
            passenger.await(PassengerMainActivity.class);
            passenger.tap(home.get(2));   // payment methods: the add-card page's add button
            passenger.await(AddCreditCardActivity.class);
            assertTrue(passenger.texts().toString(), passenger.texts().contains(home.get(1)));
        }
    }
}
