/*
 * Drives the add-card form controller with proxies: every Strings text returns its own method
 * name, and every ServiceLocator lookup returns that Strings. Text pushed into each field's
 * textChanges subject should update the field's shown value and error. It should also emit one
 * RouteEvent on stateStream. SHOW_FIELD_STATE actions fed through initialize must then put each
 * failed check's text under the matching field.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.cardfields.FormField;
import app.cardstate.ActionEvent;
import app.cardstate.ActionKind;
import app.events.CardFormEvent;
import app.route.RouteEvent;
import app.routing.Route;
import app.strings.Strings;
import appservices.AppServices;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import locator.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The add-card form's typed number, expiry and CVV reach the form's event stream cleaned, and failed checks show on their fields. */
@RunWith(RobolectricTestRunner.class)
public class CardFormControllerTest {
    @Test
    public void typedCardFieldsBecomeEvents() {
        // The form's texts are their own names.
        Strings strings = (Strings) Proxy.newProxyInstance(Strings.class.getClassLoader(),
                new Class<?>[] {Strings.class}, (proxy, method, args) -> method.getName());
        // Answers every locator method with the same Strings proxy, whatever service was asked
        // for.
        ServiceLocator services = (ServiceLocator) Proxy.newProxyInstance(ServiceLocator.class.getClassLoader(),
                new Class<?>[] {ServiceLocator.class}, (proxy, method, args) -> strings);
        // The trampoline scheduler runs subscriptions on the calling thread, so events are
        // collected before the next line runs.
        CardFormController controller = new CardFormController(
                new Route(new AppServices(), null, services, Schedulers.trampoline(), new HashMap<>()), 0);
        CardFormModel pm = (CardFormModel) controller.presenter;
        TestObserver<Object> events = new TestObserver<>();
        // Subscribes before any typing so all three field events land in the observer in typing
        // order.
        controller.stateStream.subscribe(events);

        pm.cardNumber.showError("bad number");
        // "4111-1111 1111 1111" loses its dash and spaces to become 16 digits, which are shown as
        // four groups of four and sent as 4111111111111111.
        pm.cardNumber.textChanges.onNext("4111-1111 1111 1111");
        // Typing clears the field's error, regroups the digits and sends only the digits.
        assertNull(pm.cardNumber.error);
        assertEquals("4111 1111 1111 1111", pm.cardNumber.getValue());
        // The expiry keeps at most four digits (MMYY).
        pm.cardExpiry.textChanges.onNext("12/345");
        pm.cardCvv.showError("bad cvv");
        pm.cardCvv.textChanges.onNext("123");
        assertNull(pm.cardCvv.error);

        events.assertNoErrors();
        // Exactly one event per typed text; the showError calls above add none.
        assertEquals(3, events.values().size());
        assertEvent(events.values().get(0), CardFormEvent.CARD_NUMBER_CHANGED, "4111111111111111");
        assertEvent(events.values().get(1), CardFormEvent.CARD_EXPIRE_DATE_CHANGED, "1234");
        assertEvent(events.values().get(2), CardFormEvent.CARD_CVV_CHANGED, "123");

        // A failed check shows its error under its own field.
        controller.initialize(new ActionEvent(ActionKind.SHOW_FIELD_STATE, FormField.CARD_NUMBER_INVALID));
        controller.initialize(new ActionEvent(ActionKind.SHOW_FIELD_STATE, FormField.EXPIRY_INVALID));
        controller.initialize(new ActionEvent(ActionKind.SHOW_FIELD_STATE, FormField.CVV_INVALID));
        assertEquals("cardNumberError", pm.cardNumber.error);
        assertEquals("expiryError", pm.cardExpiry.error);
        assertEquals("cvvError", pm.cardCvv.error);
    }

    /**
     * Casts to RouteEvent, so any other object on the stream fails the test with a
     * ClassCastException rather than a plain mismatch.
     */
    private static void assertEvent(Object event, CardFormEvent type, Object payload) {
        assertEquals(type, ((RouteEvent) event).type);
        assertEquals(payload, ((RouteEvent) event).payload);
    }
}
