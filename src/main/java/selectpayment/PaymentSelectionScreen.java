package selectpayment;

import presenter.ScreenView;

/** The screen that chooses how to pay: cash or card. */
public interface PaymentSelectionScreen extends ScreenView {
}
