/*
 * Drops the test server's links once the home screen is up, waits for the app to sign in a second
 * time, then checks the activity stack still holds exactly one home screen.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.SignInRequest;
import app.protocol.EnvelopeBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** A dropped link, redialled and signed in again, leaves the one home screen the launch opened. */
@RunWith(RobolectricTestRunner.class)
public class RedialHomeTest {
    @Test
    public void redialOpensNoSecondHomeScreen() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.server.dropLinks();
            // Sign-ins are counted whether sent alone or inside a batch with non-null messages;
            // two means the launch's sign-in plus the one after the drop.
            assertTrue(p.until(() -> p.server.received.stream().filter(m -> m instanceof SignInRequest || m instanceof EnvelopeBatch e
                    && e.messages != null && e.messages.stream().anyMatch(SignInRequest.class::isInstance)).count() == 2, 15000));
            // Leaves time for any screen started by the second sign-in to reach the stack before
            // it is counted.
            p.idle(500);
            assertEquals(1, p.stack.stream().filter(c -> c.get() instanceof PassengerMainActivity).count());
        }
    }
}
