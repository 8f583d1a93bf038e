/*
 * Handles every callback stream of RecentOrdersPresenter with one Consumer whose index selects the
 * behaviour: refresh triggers, a bulk load that sorts orders into the active and completed
 * collections, a server-time update, error logging, and per-order add, status-change and removal
 * events. Each branch changes the presenter's shared collections and calls refresh only when
 * something it tracks changed, so the presenter's view follows those collections.
 */
package app.payment;

import app.messages.OrderStatus;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import orders.Order;

public final class RecentOrdersConsumer implements Consumer {
    /**
     * Selects the branch in accept; 0 through 6 have their own cases and any other value falls
     * through to the removal case.
     */
    public final int index;
    public final RecentOrdersPresenter presenter;

    public RecentOrdersConsumer(RecentOrdersPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    /**
     * value is cast differently in each branch, so a consumer must only be subscribed to a stream
     * whose item type matches its index; otherwise accept throws ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                {
                    this.presenter.refresh();
                    return;
                }
            case 1:
                {
                    this.presenter.refresh();
                    return;
                }
            case 2:
                {
                    List list = (List) value;
                    RecentOrdersPresenter presenter = this.presenter;
                    int activeChanged = 0;
                    int completedChanged = 0;
                    // An order counts as active only if it is current and its status is in ACTIVE.
                    // Otherwise it goes to completed when its status is outside NOT_COMPLETED, and
                    // orders matching neither rule are skipped. For example, a current ACTIVE
                    // order and a past order with a finished status put one order into each
                    // collection.
                    for (Order order : (List<Order>) list) {
                        int active;
                        if (order.isCurrent()) {
                            OrderStatus status = order.getStatus();
                            if (orders.OrderStatuses.ACTIVE.contains(status)) {
                                active = 1;
                            } else {
                                active = 0;
                            }
                        } else {
                            active = 0;
                        }
                        if (active != 0) {
                            presenter.activeOrders.put(order);
                            activeChanged = 1;
                            continue;
                        }
                        OrderStatus status = order.getStatus();
                        if (!orders.OrderStatuses.NOT_COMPLETED.contains(status)) {
                            presenter.completedOrders.put(order);
                            completedChanged = 1;
                        }
                    }
                    // One refresh covers the whole batch. refreshPending forces that refresh even
                    // when the batch changed nothing and is cleared afterwards. The flags are set
                    // on every put, whether or not the collection already held the order.
                    if (activeChanged != 0 || completedChanged != 0 || presenter.refreshPending) {
                        presenter.refresh();
                        presenter.refreshPending = false;
                    }
                    return;
                }
            case 3:
                {
                    Long time = (Long) value;
                    RecentOrdersPresenter presenter = this.presenter;
                    presenter.serverTime = time;
                    return;
                }
            case 4:
                {
                    Throwable error = (Throwable) value;
                    screens.ListPresenter presenter = this.presenter;
                    // Errors whose type is 4 are dropped silently; every other error is logged
                    // with its cause.
                    if (errors.ErrorTypes.of(error) != 4) {
                        presenter.log.error("Error on obtain recent orders", error);
                    }
                    return;
                }
            case 5:
                {
                    Order order = (Order) value;
                    RecentOrdersPresenter presenter = this.presenter;
                    // Orders that are not current, or whose status is not in ACTIVE, are ignored
                    // here without a refresh.
                    if (order.isCurrent()) {
                        OrderStatus status = order.getStatus();
                        if (orders.OrderStatuses.ACTIVE.contains(status)) {
                            presenter.activeOrders.put(order);
                            presenter.refresh();
                        }
                    }
                    return;
                }
            case 6:
                {
                    Order order = (Order) value;
                    RecentOrdersPresenter presenter = this.presenter;
                    // Only orders already tracked as active are considered, so status changes for
                    // any other order are ignored.
                    if (presenter.activeOrders.contains(order)) {
                        OrderStatus status = order.getStatus();
                        boolean cancelled = orders.OrderStatuses.CANCELLED.contains(status);
                        common.OrderCollection activeOrders = presenter.activeOrders;
                        // Cancelled orders leave the active set without entering completed.
                        // Completed ones move across, with one refresh after the removal and
                        // another after the put.
                        if (cancelled) {
                            if (activeOrders.remove(order)) {
                                presenter.refresh();
                            }
                        } else {
                            OrderStatus currentStatus = order.getStatus();
                            if (!orders.OrderStatuses.NOT_COMPLETED.contains(currentStatus)) {
                                if (activeOrders.remove(order)) {
                                    presenter.refresh();
                                }
                                presenter.completedOrders.put(order);
                                presenter.refresh();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    Order order = (Order) value;
                    RecentOrdersPresenter presenter = this.presenter;
                    // Refreshes only when the order was actually removed, so removing an untracked
                    // order has no effect.
                    if (presenter.activeOrders.remove(order)) {
                        presenter.refresh();
                    }
                    return;
                }
        }
    }
}
