/*
 * Checks the referral invite text that sharing sends, first with a presenter fed directly and then
 * through the whole app. In the first test the presenter receives the app name and the download
 * link. A ReferralShareConsumer then builds a plain-text ACTION_SEND intent from the record's code
 * and bonus percent, adding the locale's language to the link. Without a record, it falls back to
 * the localized invite text. The second test starts a Passenger session, opens the referrals
 * screen from the side menu, and compares the shared text with the code the test server issued for
 * the installation.
 */
package app.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.actions.ReferralAction;
import app.actions.ReferralActionType;
import app.inject.PaymentSelectionPresenter;
import app.messages.ReferralInfo;
import app.messages.ReferralRecord;
import app.routing.Route;
import app.strings.LocalizedStrings;
import appservices.AppServices;
import com.lanviren.taxi.passenger.view.CustomerReferralsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import entries.ReferralEntry;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import locator.ServiceLocator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import start.Passenger;

/** Sharing the referral code sends a plain-text ACTION_SEND with the invite in the locale's words. */
@RunWith(RobolectricTestRunner.class)
public class ReferralShareTest {
    @Test
    public void shareSendsTheInviteText() throws Throwable {
        // The same LocalizedStrings instance goes to the locator and to both consumers, so the
        // fallback text below can be computed with it.
        LocalizedStrings texts = new LocalizedStrings(14);
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> switch (m.getName()) {
                    case "texts" -> texts;
                    case "getLocale" -> Locale.US;
                    case "getCurrency" -> Currency.getInstance("USD");
                    default -> null;
                });
        PaymentSelectionPresenter presenter = new PaymentSelectionPresenter(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), new HashMap<>()), 2);
        // SET_TEXT supplies the app name used in the invite, and OPEN_URL supplies the download
        // link before the language is added.
        presenter.initialize(new ReferralAction(ReferralActionType.SET_TEXT, "Taxi"));
        presenter.initialize(new ReferralAction(ReferralActionType.OPEN_URL, "https://t.example/app?ref=1"));
        ReferralRecord record = new ReferralRecord();
        record.code = "ABC";
        record.shareText = "ABC";
        record.bonus = new ReferralInfo();
        // A 10 percent bonus makes the invite mention a discount of up to 10%.
        record.bonus.percent = 10;
        CustomerReferralsActivity activity = Robolectric.setupActivity(CustomerReferralsActivity.class);

        // The first consumer gets true and a state built from the record, so its text names the
        // code and the percent.
        new ReferralShareConsumer(presenter, true, new ReferralState(new ReferralEntry(record)), texts).accept(activity);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Hey! Use my invite code, ABC, and get a discount up to 10% with Taxi. "
                + "Download app now https://t.example/app?l=en&ref=1", sent.getStringExtra(Intent.EXTRA_TEXT));

        // With false and an empty state, the text is exactly what getInviteText gives for the app
        // name and the localized link.
        new ReferralShareConsumer(presenter, false, new ReferralState(), texts).accept(activity);
        assertEquals(texts.getInviteText("Taxi", "https://t.example/app?l=en&ref=1"),
                shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    /** From the start, the side menu's Referrals shows the server's code and link; Share starts the share intent with them. */
    @Test
    public void referralsShowTheServersCodeAndShareIt() throws Exception {
        // try-with-resources closes the session when the test ends, whether or not it passes.
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Referrals");
            passenger.await(CustomerReferralsActivity.class);
            passenger.tap("Share");
            // The expected code is read from the test server's records for this installation's
            // profile.
            String code = passenger.server.referralCodes.get(passenger.server.profiles.get("installation-1"));
            // The screen must show both the code and the link; the assertion message prints all
            // visible texts if it does not.
            assertTrue(passenger.texts().toString(), passenger.texts().containsAll(List.of(code, "https://taxi.example/app?l=en")));
            passenger.tap("Share");
            // The most recent intent sent outside the app is taken as the share.
            Intent sent = passenger.outside.get(passenger.outside.size() - 1);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("Hey! I am inviting you to try Taxi app. Download it here https://taxi.example/app?l=en"
                    + " and use my invite code " + code,
                    sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
