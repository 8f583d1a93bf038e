package orderflow;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Optional;
import java.util.function.Supplier;

import notes.OrderNote;
import route.Waypoints;

/** The state the order summary edits: route, service class, payment methods, quotes and pickup time. */
public final class OrderState {
    public final Waypoints waypoints;
    public final BehaviorSubject pickupLocation = BehaviorSubject.create();
    /** An Optional of the selected service class. */
    public final StateValue serviceClass = new StateValue(Optional.empty());
    public final StateValue paymentMethods = new StateValue(Collections.emptyList());
    public final StateValue preferredCardTypes = new StateValue(Collections.emptyList());
    public final BehaviorSubject quotes = BehaviorSubject.create();
    /** The pickup time in milliseconds; null for as soon as possible. */
    public final StateValue pickupTime = new StateValue(null);
    /** The pickup times (Long) the order may be booked for. */
    public final StateValue pickupSlots = new StateValue(Collections.emptyList());
    public final StateValue extras = new StateValue(Collections.emptyList());
    public final StateValue validationErrors = new StateValue(Collections.emptyList());
    public final Supplier serviceClassProvider = () -> serviceClass.updates;
    public final WalletState walletState = new WalletState();
    public final UserState userState = new UserState();
    public final OrderNote note = new OrderNote();
    /** The wallets (with their money) the order can be paid from, as the last balance check found them. */
    public final StateValue walletCards = new StateValue(Collections.emptyList());
    /** The pickup estimate for a ride now: a LoadResult of the nearest slot (slots.TimeSlot) and its service; none while unknown. */
    public final StateValue pickupEta = new StateValue(null);

    public OrderState(Waypoints waypoints) {
        this.waypoints = waypoints;
    }

    /** Applies a change to this state. */
    public void update(Consumer<OrderState> change) {
        try {
            change.accept(this);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** Drops the chosen payment methods and preferred card types. */
    public void clearSelection() {
        paymentMethods.set(Collections.emptyList());
        preferredCardTypes.set(Collections.emptyList());
    }

    /** The wallet's balance updates. */
    public static final class WalletState {
        public final BehaviorSubject balance = BehaviorSubject.create();
    }

    /** The user's profile updates. */
    public static final class UserState {
        public final BehaviorSubject changes = BehaviorSubject.create();
    }
}
