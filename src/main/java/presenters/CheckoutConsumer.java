package presenters;

import app.location.events.LocationServicesRequest;
import app.payment.CheckoutViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/** The checkout screen's stream steps, by kind: 15 hands the view a request to turn on location services. */
public final class CheckoutConsumer implements Consumer<Object> {
    public final CheckoutViewModel screen;
    public final int kind;

    public CheckoutConsumer(CheckoutViewModel screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 15:
                screen.sendEffect((LocationServicesRequest) value);
                return;
            default:
                throw new IllegalStateException("Unknown checkout consumer kind " + kind);
        }
    }
}
