/*
 * Holds the eight CardText views of one service card as final fields, so the list binder can reach
 * each text by name.
 */
package widgets;

import listbinding.ItemView;

/** The views of a service card. */
public final class ServiceCardLayout implements ItemView {
    public final CardText checkMark;
    public final CardText titleView;
    public final CardText unavailableLabel;
    public final CardText priceView;
    public final CardText errorRow;
    public final CardText demandBadge;
    public final CardText descriptionView;
    public final CardText etaRow;

    /**
     * Arguments are stored in the same order as the fields; swapping two of them still compiles
     * and binds data to the wrong view.
     */
    public ServiceCardLayout(CardText checkMark, CardText titleView, CardText unavailableLabel, CardText priceView,
            CardText errorRow, CardText demandBadge, CardText descriptionView, CardText etaRow) {
        this.checkMark = checkMark;
        this.titleView = titleView;
        this.unavailableLabel = unavailableLabel;
        this.priceView = priceView;
        this.errorRow = errorRow;
        this.demandBadge = demandBadge;
        this.descriptionView = descriptionView;
        this.etaRow = etaRow;
    }
}
