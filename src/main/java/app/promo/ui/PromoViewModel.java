/*
 * Holds the four view fields the promotions screen binds; PromoClickHandler kind 0 toggles
 * infoButton's visibility.
 */
package app.promo.ui;

import app.presentation.ViewField;

/** The promotions screen's view model. */
public final class PromoViewModel {
    public final ViewField backButton = new ViewField();
    public final ViewField title = new ViewField();
    public final ViewField infoButton = new ViewField();
    public final ViewField helpButton = new ViewField();
}
