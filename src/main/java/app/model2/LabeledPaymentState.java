/*
 * Adds a settable label to a PaymentState built from an existing one.
 */
package app.model2;

import payment.PaymentState;

public final class LabeledPaymentState extends PaymentState {
	public String label;

	public LabeledPaymentState(PaymentState state) {
		super(state);
	}
}
