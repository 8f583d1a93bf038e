/*
 * Drives a ScreenPresenter in mode 2, whose screen is a PaymentScreen, with profile messages and
 * checks what the screen shows and emits. Both text sources are proxies that answer with their
 * method's name, so each label can be matched to the text method that produced it. SHOW_FIELDS
 * sets the primary button's text, and SHOW_OPERATIONS spreads prompts over the two operation
 * buttons, hiding one that is left without an operation. After subscribing, the stream first
 * reports the switch's state and then the operation of a tapped button.
 */
package app.presentation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dialog.PromptAction;
import app.event.OperationEvent;
import app.messages.ProfileAction;
import app.messages.ProfileFields;
import app.messages.ProfileMessage;
import app.payment.screen.PaymentScreen;
import app.route.RouteEvent;
import app.routing.Route;
import app.texts.TextProvider;
import appservices.AppServices;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import locator.ServiceLocator;
import texts.TextResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status (operation) screen, ScreenPresenter's other modes: its texts, the offered operations on its buttons, the switch's state line, and a tapped button reporting its operation. */
@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {
    @Test
    public void operationsLabelButtonsAndTapsReportThem() {
        Object texts = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{TextProvider.class}, (p, m, a) -> m.getName());
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> m.getName().equals("texts") ? texts : null);
        // Setting textResources gives the screen a second text source, separate from the locator's
        // texts.
        AppServices services = new AppServices();
        services.textResources = (TextResources) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{TextResources.class}, (p, m, a) -> m.getName());
        ScreenPresenter presenter = new ScreenPresenter(
                new Route(services, null, locator, Schedulers.trampoline(), new HashMap<>()), 2);
        PaymentScreen screen = (PaymentScreen) presenter.screen;

        // The middle ProfileFields value becomes the primary button's text.
        presenter.initialize(new ProfileMessage(ProfileAction.SHOW_FIELDS, new ProfileFields(null, "Update", null)));
        assertEquals("Update", screen.primaryButton.value);
        assertFalse(screen.secondaryButton.visible);   // no message: hidden

        // With two operations, both buttons get a prompt, and each expected text is the name of
        // the text method the presenter chose.
        presenter.initialize(new ProfileMessage(ProfileAction.SHOW_OPERATIONS, List.of(PromptAction.TRY_AGAIN, PromptAction.APP_UPDATE)));
        assertEquals("promptUpdate", screen.timeField.value);
        assertEquals("promptLogin", screen.dateField.value);
        // A single RECONNECT_NOW puts its prompt on the date field and leaves the time field
        // without one.
        presenter.initialize(new ProfileMessage(ProfileAction.SHOW_OPERATIONS, List.of(PromptAction.RECONNECT_NOW)));
        assertEquals("promptSettings", screen.dateField.value);
        assertTrue(screen.dateField.visible);
        assertFalse(screen.timeField.visible);   // one operation: the other button is hidden

        TestObserver<Object> out = new TestObserver<>();
        // Subscribing emits the switch's state first, so the tap shows up as the second value.
        presenter.stateStream.subscribe(out);
        assertEquals("disabledText", screen.statusView.value);   // the loading flag starts off
        // The date button reports the operation it holds now, from the latest message, not one
        // from the earlier list.
        screen.dateField.events.onNext(Optional.empty());
        assertEquals(OperationEvent.AVAILABLE_SHOW_APP_UPDATE, ((RouteEvent) out.values().get(0)).type);   // the switch's first state
        RouteEvent tapped = (RouteEvent) out.values().get(1);
        assertEquals(OperationEvent.PROCESS_CHOSEN_OPERATION, tapped.type);
        assertEquals(PromptAction.RECONNECT_NOW, tapped.payload);
    }
}
