package app.component;

import app.dispatch3.MultiTypeHolder;

/** The payment part of the application component: it builds the payment method factory. */
public interface PaymentComponent {
    MultiTypeHolder createFactory();
}
