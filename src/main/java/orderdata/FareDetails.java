package orderdata;

import java.util.ArrayList;

import model.Money;

/**
 * The fare breakdown of an order as its record carries it: the total, the discount and VAT in it,
 * the deposit held and any debt carried over, and its line items. Every part is null when not given.
 */
public final class FareDetails {
    public Money total;
    /** How many units (such as minutes or kilometres) the fare counts, and the limit included; null when not given. */
    public Long count;
    public Long limit;
    public Money vat;
    public Money discount;
    public Money deposit;
    public Money debt;
    /** The fare's line items; null when the record lists none. */
    public ArrayList items;
}
