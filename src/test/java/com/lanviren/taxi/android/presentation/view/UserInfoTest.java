package com.lanviren.taxi.android.presentation.view;

import static org.junit.Assert.assertTrue;

import app.messages.LogoutRequest;
import app.protocol.EnvelopeBatch;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** The profile's documents open their screen; its user info shows the passenger's profile id; its log out reaches the server and goes to sign-in. */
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
            p.tap("Log out");
            p.await(AuthActivity.class);
            assertTrue(p.server.received.stream().anyMatch(m -> m instanceof EnvelopeBatch
                    && ((EnvelopeBatch) m).messages.get(0) instanceof LogoutRequest));
        }
    }
}
