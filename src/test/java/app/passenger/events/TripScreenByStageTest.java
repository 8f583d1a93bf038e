/*
 * Builds an EventDispatcher over a TripNavigator whose router starts activities from a bare
 * Robolectric activity, then sets the navigator's stage field before each accept call and reads
 * the started intent back from that activity's shadow. The argument given to accept comes back as
 * the started activity's request code. The stage set just before a call decides which screen, if
 * any, is started.
 */
package app.passenger.events;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import com.lanviren.taxi.passenger.view.PassengerRateTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripActivity;
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity;
import navigation.ChildManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import passengerrouting.PassengerActivityRouter;
import transition.TransitionType;
import tripflow.TripNavigator;

/** EventDispatcher kind 27 opens the trip, trip total or rating screen by the trip's stage. */
@RunWith(RobolectricTestRunner.class)
public class TripScreenByStageTest {
    /**
     * The order matters: the loop takes values()[i + 1], so TRIP, TOTAL and RATE line up with the
     * screens array, and SEARCH, at index 0, is the stage that starts nothing.
     */
    enum Stage { SEARCH, TRIP, TOTAL, RATE }

    @Test
    public void stageChoosesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        TripNavigator navigator = new TripNavigator(new ChildManager(new PassengerActivityRouter(activity)));
        EventDispatcher open = new EventDispatcher(navigator, 27);

        // With the stage still unset, accept(5) starts nothing, yet the navigator's transition
        // reads RIGHT_TO_LEFT afterwards.
        open.accept(5);
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(TransitionType.RIGHT_TO_LEFT, navigator.transition);

        Class<?>[] screens = {PassengerTripActivity.class, PassengerTripTotalActivity.class, PassengerRateTripActivity.class};
        for (int i = 0; i < 3; i++) {
            navigator.stage = Stage.values()[i + 1];
            // For example, i = 1 sets TOTAL and passes 11, and the test expects
            // PassengerTripTotalActivity started with request code 11.
            open.accept(10 + i);
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(10 + i, started.requestCode);
            // The transition travels as the enum constant's name string under the router's extra
            // key.
            assertEquals("RIGHT_TO_LEFT", started.intent.getStringExtra(PassengerActivityRouter.EXTRA_TRANSITION));
        }
        // Each getNextStartedActivityForResult call consumed one start in the loop, so null here
        // means SEARCH started nothing new.
        navigator.stage = Stage.SEARCH;
        open.accept(1);
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
