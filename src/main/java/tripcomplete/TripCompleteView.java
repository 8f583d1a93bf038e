package tripcomplete;

import app.presentation.ViewField;

/**
 * The trip-complete screen's view model: title and back button, SOS button with its description,
 * the payment buttons (card, cash, change method, Apple Pay) and the payments list.
 */
public final class TripCompleteView {
    public final ViewField backButton = new ViewField();
    public final ViewField titleLabel = new ViewField();
    public final ViewField sosButton = new ViewField();
    public final ViewField sosDescriptionLabel = new ViewField();
    public final ViewField progressView = new ViewField();
    public final ViewField payByCardButton = new ViewField();
    public final ViewField cashButton = new ViewField();
    public final ViewField changeMethodButton = new ViewField();
    public final ViewField applePayIcon = new ViewField();
    public final ViewField applePayLabel = new ViewField();
    public final ViewField paymentsTitle = new ViewField();
    public final ViewField contentView = new ViewField();
}
