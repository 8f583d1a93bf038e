package authpresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.TripRequest;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * Sign in by phone from the start: a too-short number is refused, a code is sent (the code screen names the number), a wrong
 * one refused, a second number's code signs in and the new passenger's registration form reaches the server before home, and
 * back from home leaves the app; the country line's picker shows none for a query that matches nothing, finds a country, and
 * its dialing code goes on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInByPhoneTest {
    @Test
    public void codeFromServerSignsIn() throws Exception {
        try (Passenger p = new Passenger(false)) {
            // the launch's location check first: its info's Continue asks for the permission, allowed it goes on to sign-in
            p.tap("Continue");
            p.answerPermission(true);
            p.await(AuthActivity.class);
            p.type(R.id.auth_phone, "555");
            p.tap("Get code");
            assertTrue(p.texts().contains("Enter a valid phone number"));
            assertFalse(p.server.received.stream().anyMatch(m -> m instanceof TripRequest));
            p.type(R.id.auth_phone, "5551234567");
            p.tap("Get code");
            p.await(IdentityCodeActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("Enter the code", "We sent a code by SMS to +15551234567")));
            p.type(R.id.identity_code_input, "0");
            p.tap("Confirm");
            assertTrue(p.until(() -> p.texts().contains("The code is not right"), 20000));
            p.back();
            p.type(R.id.auth_phone, "5559876543");
            p.tap("Get code");
            p.await(IdentityCodeActivity.class);
            p.type(R.id.identity_code_input, p.server.codes.get("+15559876543"));
            p.tap("Confirm");
            // a passenger the server has just registered fills the registration form first: the name and e-mail reach the server
            p.await(UserInfoActivity.class);
            assertFalse(p.find("Save").isEnabled());
            p.type(R.id.profile_name, "Mara Diaz");
            p.type(R.id.profile_email, "mara@example.com");
            p.tap("Save");
            p.await(PassengerMainActivity.class);
            assertTrue(p.server.details.values().stream().anyMatch(profile -> "Mara Diaz".equals(profile.name)
                    && "mara@example.com".equals(profile.email) && "+15559876543".equals(profile.phone) && !profile.registering));
            // home is the task's first screen: back leaves the app (no code screen, no launcher below)
            assertEquals(p.stack.toString(), 1, p.stack.size());
            p.back();
            assertTrue(p.stack.isEmpty());
        }
    }

    /** A Danish device without a SIM: the dialing code is the US's (+1), and the country line names that region, not Denmark. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "da-rDK")
    public void countryLineNamesTheDialingCodesRegion() throws Exception {
        try (Passenger p = new Passenger(false)) {
            p.tap("Continue");
            p.answerPermission(true);
            p.await(AuthActivity.class);
            assertTrue(p.texts().toString(), p.texts().containsAll(List.of("USA", "+1")));
            assertFalse(p.texts().toString(), p.texts().contains("Danmark"));
        }
    }

    @Test
    public void countryLinePicksDialingCode() throws Exception {
        try (Passenger p = new Passenger(false)) {
            p.tap("Continue");
            p.answerPermission(true);
            p.await(AuthActivity.class);
            assertTrue(p.texts().contains("+1"));
            p.tap("United States");
            p.await(RegionPickerActivity.class);
            p.type(R.id.region_search, "xyzq");
            assertTrue(p.until(() -> p.find("Germany") == null && p.find("United States") == null, 20000));
            p.type(R.id.region_search, "swe");
            assertTrue(p.until(() -> p.find("Germany") == null, 20000));
            p.tap("Sweden");
            p.await(AuthActivity.class);
            assertTrue(p.texts().containsAll(List.of("Sweden", "+46")));
        }
    }
}
