package app.registry;

import app.protocol.Message2;

/** Message 216, made by MessageFactory4(12); its fields are not known, so it reads and writes only its id. */
public final class PaymentEvent implements Message2, PaymentStep {
    /** What the event asks of the checkout, e.g. PAY_GATE. */
    public model.PaymentType type;

    @Override
    public int getId() {
        return 216;
    }
}
