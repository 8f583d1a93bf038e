package couponview;

import app.presentation.ViewField;

import widgets.TextInput;

/** The coupon activation screen's view model: close button, title, code input and activate button. */
public final class CouponActivationView {
    public final ViewField closeButton = new ViewField();
    public final ViewField titleLabel = new ViewField();
    public final TextInput codeInput = new TextInput();
    public final ViewField activateButton = new ViewField();
}
