package com.lanviren.taxi.android.presentation.view;

import static org.junit.Assert.assertTrue;

import app.messages.LogoutRequest;
import app.protocol.EnvelopeBatch;
import app.signup.ChangeEmailStep;
import app.signup.ChangeNumberStep;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** The profile's documents open their screen; its user info shows the passenger's profile id, name, e-mail and phone as the server keeps them, its delete account opens the deletion screen, a new number or e-mail saved opens the change's code step; its log out reaches the server and goes to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    @Test
    public void userInfoShowsTheProfileAndLogsOut() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.tap("Profile");
            p.await(PassengerProfileActivity.class);
            p.tap("Documents");
            p.await(DocumentsActivity.class);
            p.back();
            p.tap("User info");
            p.await(UserInfoActivity.class);
            assertTrue(p.texts().toString(), p.texts().stream().anyMatch(t -> t.startsWith("profile-")));
            assertTrue(p.texts().toString(), p.texts().containsAll(java.util.List.of("Ann Lee", "ann@example.com", "+15550001111")));
            p.tap("Delete account");
            p.await(ProfileDeletionActivity.class);
            p.back();
            // a new number, then a new e-mail address, gets its code and the change's code step
            p.type(R.id.user_info_phone, "+15551112222");
            p.tap("Save");
            assertTrue(p.await(IdentityCodeActivity.class).screenController.getValue() instanceof ChangeNumberStep);
            assertTrue(p.server.codes.containsKey("+15551112222"));
            p.back();
            p.await(UserInfoActivity.class);
            p.type(R.id.user_info_phone, "");
            p.type(R.id.user_info_email, "rider@example.com");
            p.tap("Save");
            assertTrue(p.await(IdentityCodeActivity.class).screenController.getValue() instanceof ChangeEmailStep);
            assertTrue(p.server.codes.containsKey("rider@example.com"));
            p.back();
            p.await(UserInfoActivity.class);
            p.tap("Log out");
            p.await(AuthActivity.class);
            assertTrue(p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch
                    && ((EnvelopeBatch) m).messages.get(0) instanceof LogoutRequest));
        }
    }
}
