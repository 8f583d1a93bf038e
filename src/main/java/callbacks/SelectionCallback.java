package callbacks;

import app.messages.PaymentMethodKind;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.Optional;

import orderflow.OrderState;
import serviceclass.ServiceClass;

/**
 * Changes of an order state, chosen by kind. Kind 22 selects the service class and the payment
 * method (either may be null: nothing selected).
 */
public final class SelectionCallback implements Consumer<OrderState> {
    public final Object owner;
    public final ServiceClass serviceClass;
    public final PaymentMethodKind method;
    public final int kind;

    public SelectionCallback(Object owner, ServiceClass serviceClass, PaymentMethodKind method, int kind) {
        this.owner = owner;
        this.serviceClass = serviceClass;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public void accept(OrderState state) {
        if (kind != 22) {
            throw new IllegalArgumentException("SelectionCallback: unknown kind " + kind);
        }
        state.serviceClass.set(Optional.ofNullable(serviceClass));
        state.paymentMethods.set(method == null ? Collections.emptyList() : Collections.singletonList(method));
    }
}
