/*
 * Holds one trip as an order-history row and hands its fields to the row binder through the
 * OrderItem getters. It also tells the list differ how to compare rows: identity by the card key
 * alone, content by every field. All fields are final, so a changed trip needs a new instance.
 */
package app.inject;

import app.util.LocationUtils;
import prices.TripPriceUtils;

import app.messages.OrderStatus;

import java.util.Objects;

import app.model.Card;
import model.PlaceAddress;
import model.Money;

import app.list.DiffItem;

import orderhistory.OrderItem;

public final class ListItem implements DiffItem, OrderItem {

    public final OrderStatus model;
    public final Card key;
    public final Money first;
    public final Money second;
    public final boolean selected;
    public final long timestamp;
    public final PlaceAddress left;
    public final PlaceAddress right;
    public final String label;

    /**
     * The key comes first and the status second, the reverse of the field order. Callers must keep
     * the first price before the second, because the getters read first as the final price and
     * second as the estimate.
     */
    public ListItem(Card key, OrderStatus model, Money first, Money second, boolean selected, long timestamp, PlaceAddress left, PlaceAddress right, String label) {
        this.key = key;
        this.model = model;
        this.first = first;
        this.second = second;
        this.selected = selected;
        this.timestamp = timestamp;
        this.left = left;
        this.right = right;
        this.label = label;
    }

    // The trip as the order history's row binder reads it: first is its price (the final cost), second the price shown
    // (the final one once known, else the estimate), selected whether it is booked ahead, left and right its pickup and
    // destination, label its payment link.
    @Override
    public OrderStatus getStatus() {
        return model;
    }

    @Override
    public boolean isUpcoming() {
        return selected;
    }

    @Override
    public Money getEstimatedPrice() {
        return second;
    }

    @Override
    public Money getFinalPrice() {
        return first;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public PlaceAddress getPickup() {
        return left;
    }

    @Override
    public PlaceAddress getDestination() {
        return right;
    }

    @Override
    public String getLink() {
        return label;
    }

    @Override
    public final Object itemType() {
        return SelectionItemType.ITEM;
    }

    @Override
    public final boolean isSameItem(DiffItem other) {
        // Only the key decides identity, so a trip whose price or status changed is still the same
        // item with different content. Objects.equals treats two null keys as equal. The cast
        // throws if the differ passes a HeaderItem here.
        return Objects.equals(this.key, ((ListItem) other).key);
    }

    @Override
    public final boolean isSameContent(DiffItem d) {
        ListItem other = (ListItem) d;
        // The status is compared with ==, so two distinct but equal status objects would count as
        // changed content. Prices go through TripPriceUtils.isEqual and places through
        // LocationUtils.isSame, not through equals. Any single difference, such as a timestamp one
        // millisecond apart, marks the content as changed.
        return this.model == other.model && TripPriceUtils.isEqual(this.first, other.first)
                && TripPriceUtils.isEqual(this.second, other.second) && this.selected == other.selected
                && this.timestamp == other.timestamp && LocationUtils.isSame(this.left, other.left)
                && LocationUtils.isSame(this.right, other.right) && Objects.equals(this.label, other.label);
    }
}
