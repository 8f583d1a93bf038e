package app.recycler;

import app.model.Card;
import app.signup.TripStatusHolder;

import io.reactivex.rxjava3.core.Single;

/** The order API: changes an order's status (e.g. cancelled while it was being created). */
public interface OrderService {
    /** Sends the new status and cancel reason of the order; emits the server's answer. */
    Single updateOrderStatus(Card order, TripStatusHolder status, Object comment);
}
