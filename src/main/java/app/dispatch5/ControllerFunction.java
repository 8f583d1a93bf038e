package app.dispatch5;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import logging.Loggers;
import model.PaymentData;

/**
 * Steps of the checkout controller's streams. Kind 0 turns the payment data loaded for a batch into
 * their tokens; kind 1 logs each item payAll is about to pay.
 */
public final class ControllerFunction implements Function<Object, Object>, Consumer<Object> {
    public final CheckoutController controller;
    public final int kind;

    public ControllerFunction(CheckoutController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        ArrayList tokens = new ArrayList();
        for (Object each : (List) value) {
            tokens.add(((PaymentData) each).token);
        }
        return tokens;
    }

    @Override
    public void accept(Object value) {
        Loggers.forClass(CheckoutController.class).log("Paying " + value);
    }
}
