/*
 * Checks click throttling on the profile screen's buttons, with time driven by a TestScheduler
 * installed as RxJava's computation scheduler. A second click on the same button within 500 ms is
 * dropped, and one at 500 ms passes. Separate buttons do not share a window. Each click that
 * passes becomes a RouteEvent with the button's event type and a null payload. The After hook
 * resets RxJava's plugins so the test clock does not reach other tests.
 */
package app.presentation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.event.ProfileEditEvent;
import app.registration.RegistrationState;
import app.route.RouteEvent;
import app.routing.Route;
import app.texts.TextProvider;
import appservices.AppServices;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import locator.ServiceLocator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile screen's buttons become screen events through RecyclerViewAdapterHelper.throttleClicks. */
@RunWith(RobolectricTestRunner.class)
public class ScreenClicksTest {
    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void clicksWithinTheWindowAreDropped() {
        // Time moves only when the test advances this clock, so the window edges can be hit
        // exactly.
        TestScheduler clock = new TestScheduler();
        // The handler hands back the test clock for every computation scheduler request.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Object texts = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{TextProvider.class}, (p, m, a) -> m.getName());
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> m.getName().equals("texts") ? texts : null);
        ScreenPresenter presenter = new ScreenPresenter(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), new HashMap<>()), 0);
        // Mode 0 gives a RegistrationState, whose exit and avatar controls are fired below.
        RegistrationState state = (RegistrationState) presenter.screen;
        TestObserver<Object> out = new TestObserver<>();
        presenter.stateStream.subscribe(out);

        // The first exit click, at time 0, passes and opens that button's window.
        state.exitField.events.onNext(Optional.empty());
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS);
        state.exitField.events.onNext(Optional.empty());   // inside the 500 ms window: dropped
        // Now 500 ms after the first click, the window has closed, so the next click counts.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        state.exitField.events.onNext(Optional.empty());
        state.avatarImage.events.onNext(Optional.empty());  // each button has its own window
        // The avatar button also maps to EDIT_AVATAR, with its own window separate from the avatar
        // image's.
        state.avatarButton.events.onNext(Optional.empty());
        // Four events: two exit clicks, then one each from the avatar image and the avatar button.
        out.assertNoErrors().assertValueCount(4);
        Object[] types = {ProfileEditEvent.EXIT, ProfileEditEvent.EXIT, ProfileEditEvent.EDIT_AVATAR, ProfileEditEvent.EDIT_AVATAR};
        for (int i = 0; i < 4; i++) {
            RouteEvent event = (RouteEvent) out.values().get(i);
            assertEquals(types[i], event.type);
            assertNull(event.payload);
        }
    }
}
