package app.payment;

import common.OrderCollection;

import java.util.ArrayList;
import java.util.List;

import screens.ListPresenter;

/**
 * Presenter of the recent orders list: the passenger's active orders first, then the completed
 * ones; RecentOrdersConsumer feeds both sets and asks for a refresh.
 */
public final class RecentOrdersPresenter extends ListPresenter {
    public final OrderCollection activeOrders = new OrderCollection();
    public final OrderCollection completedOrders = new OrderCollection();
    /** Set when the next batch must refresh the list even if it changes nothing. */
    public boolean refreshPending;
    /** The server's time, as last received; null until then. */
    public Long serverTime;

    @Override
    protected List buildItems() {
        List items = new ArrayList(activeOrders.toList());
        items.addAll(completedOrders.toList());
        return items;
    }
}
