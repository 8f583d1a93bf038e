/*
 * Supplier whose kind, fixed at construction, picks the one value that get returns. That value is
 * the registry's PerformanceMonitor, a fixed log message, a fresh 128-bit AES key, or a new
 * policy, order, select or menu event with a null second argument. RequestSupplier uses kind 0 to
 * fill HttpClient's monitor lazily. Events and keys are created anew on every call, so two calls
 * with the same kind never share an event or key object.
 */
package app.places;

import app.actions.MenuAction;
import app.actions.MenuEvent;
import app.actions.OrderAction;
import app.order.OrderEvent;
import app.actions.PolicyAction;
import app.actions.PolicyEvent;
import app.core.AppRegistry;
import app.event.MainScreenEvent;
import app.event.SelectEvent;
import app.perf.PerformanceMonitor;
import app.perflog.PerfLogger;

import java.security.NoSuchAlgorithmException;
import java.util.function.Supplier;

import javax.crypto.KeyGenerator;

public final class ConstantSupplier implements Supplier {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Both constants are read before the switch because kinds 8 and 9 build identical events,
        // and so do kinds 10 and 11.
        OrderAction addStop = OrderAction.ADD_STOP;
        OrderAction addCardAndConfirmOrder = OrderAction.ADD_CARD_AND_CONFIRM_ORDER;
        switch (this.kind) {
            case 0:
                PerfLogger perfLogger = PerformanceMonitor.logger;
                return (PerformanceMonitor) AppRegistry.getInstance().get(PerformanceMonitor.class);
            case 1:
                return "Exception during Disconnect of connection loop of actor.";
            case 2:
                return "Exception in handling actor onActivityCRx.";
            case 3:
                return "Exception on Pong message handling.";
            case 4:
                return "heartbeat";
            case 5:
                // Each call generates a new random key. The checked NoSuchAlgorithmException is
                // wrapped so that get keeps the Supplier signature without a throws clause.
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(128);
                    return keyGenerator.generateKey();
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("Crypto service initialization error", e);
                }
            case 6:
                return new PolicyEvent(PolicyAction.LOCATION_POLICY_ACCEPTED, null);
            case 7:
                return new OrderEvent(OrderAction.CHOOSE_TIME, null);
            case 8:
                return new OrderEvent(addStop, null);
            case 9:
                return new OrderEvent(addStop, null);
            case 10:
                return new OrderEvent(addCardAndConfirmOrder, null);
            case 11:
                return new OrderEvent(addCardAndConfirmOrder, null);
            case 12:
                return new OrderEvent(OrderAction.FINISH_INTERNAL, null);
            case 13:
                return new SelectEvent(MainScreenEvent.CALL_WARNING_ACCEPTED, null);
            case 14:
                return new MenuEvent(MenuAction.EXIT, null);
            // Every kind outside 0 to 14, including negative kinds, lands here.
            default:
                return new MenuEvent(MenuAction.ENABLE_PUSH_NOTIFICATIONS, null);
        }
    }
}
