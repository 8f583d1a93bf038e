package app.rating;

import app.presentation.ViewField;

/** The rating screen's view model: the trip's figures, the comment input and the driver. */
public final class RatingState {
    public final ViewField reports = new ViewField();
    public final ViewField comment = new ViewField();
    public final ViewField price = new ViewField();
    public final ViewField tariff = new ViewField();
    public final ViewField distance = new ViewField();
    public final ViewField duration = new ViewField();
    public final ViewField tip = new ViewField();
    public final ViewField input = new ViewField();
    public final ViewField driver = new ViewField();
}
