/*
 * Drives the onboarding flow with a proxy service locator and advances the main looper's clock in
 * measured steps to check its timed advance. The flow gets three steps, WELCOME, WALLET_SAFETY and
 * WELCOME, and currentStep tracks where it is. Tests then feed back and next events through the
 * model's two step streams. Once the last index is reached and a further 5 s pass, exactly one
 * EXIT navigation event appears on stateStream, and more idle time adds none.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.order.flow.NavigationAction;
import app.routing.Route;
import app.strings.LocalizedStrings;
import appservices.AppServices;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import locator.ServiceLocator;
import navigation.NavigationEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import steps.StepEvent;
import steps.StepEventType;
import steps.StepType;
import steps.StepsPayload;
import threading.MainHandler;

/** The carousel moves on every 5 s of the main looper's clock, goes next and back, and exits after the last step. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "onboarding")   // its System.currentTimeMillis reads the looper clock
public class OnboardingFlowTest {
    @Test
    public void stepsAdvanceEveryFiveSecondsAndExitAfterTheLast() {
        // The proxy answers texts with a LocalizedStrings and every other locator call with null.
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class},
                (p, m, a) -> m.getName().equals("texts") ? new LocalizedStrings(14) : null);
        Map<String, Object> lookup = new HashMap<>();
        OnboardingFlow flow = new OnboardingFlow(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), lookup), new MainHandler());
        Map<String, String> strings = new HashMap<>();
        strings.put("ONBOARDING_WALLET_SAFETY", "safety");
        flow.strings = strings;
        TestObserver<Object> out = new TestObserver<>();
        flow.stateStream.subscribe(out);
        OnboardingModel model = (OnboardingModel) flow.model;

        flow.stepEvents.onNext(new StepEvent(StepEventType.STEPS_LOADED,
                new StepsPayload(Arrays.asList(StepType.WELCOME, StepType.WALLET_SAFETY, StepType.WELCOME))));
        assertEquals(0, flow.currentStep);
        // Three matches the number of steps just loaded.
        assertEquals(3, model.firstSlot.getValue());
        idle(4900);
        assertEquals(0, flow.currentStep);
        // 4900 ms plus 200 ms is 5100 ms, past the 5 s mark, so the step moves from 0 to 1 here
        // and not at 4900.
        idle(200);
        assertEquals(1, flow.currentStep);
        assertEquals("Using wallet means 100% safety", model.headerState.getValue());

        model.secondStep.events.onNext(Optional.empty());   // back
        assertEquals(0, flow.currentStep);
        model.secondStep.events.onNext(Optional.empty());   // back at the first step does nothing
        assertEquals(0, flow.currentStep);
        model.firstStep.events.onNext(Optional.empty());    // next restarts the 5 s window
        model.firstStep.events.onNext(Optional.empty());
        // Two nexts from index 0 reach 2, the last of the three steps.
        assertEquals(2, flow.currentStep);
        // The window counts from the last next, so at 4900 ms no exit has been emitted yet.
        idle(4900);
        out.assertNoErrors();
        assertEquals(0, exits(out));
        idle(200);
        out.assertNoErrors();
        assertEquals(1, exits(out));
        // Ten more seconds still leave one exit, so leaving after the last step does not repeat.
        idle(10000);
        assertEquals(1, exits(out));
    }

    /**
     * idleFor advances the looper clock by the given time and runs tasks that fall due within it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Counts only EXIT navigation events and ignores all other values on the stream.
     */
    private static long exits(TestObserver<Object> out) {
        return out.values().stream().filter(v -> v instanceof NavigationEvent
                && ((NavigationEvent) v).type == NavigationAction.EXIT).count();
    }
}
