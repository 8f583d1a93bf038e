package selectaddress;

import presenter.ScreenView;

/** The screen that searches and picks an address. */
public interface SelectAddressScreen extends ScreenView {
}
