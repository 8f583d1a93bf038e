package app.payment;

import io.reactivex.rxjava3.functions.Consumer;

import commands.OrderDetailCommand;
import commands.OrderDetailCommandType;

/**
 * What the order detail screen does with its streams. Kind 0: the order was removed from the
 * history (the server answered), so the screen ends with itself as the result (its opener, the
 * trips list, then drops the order). Kind 1: the order changed, so it is shown
 * again. Kind 2: the order went away, so the screen closes. Kind 3: the order's shared busy flag
 * changed, so loading follows it and progress is shown while it is set.
 */
public final class OrderDetailConsumer implements Consumer {
    public final int kind;
    public final OrderDetailPresenter owner;

    public OrderDetailConsumer(OrderDetailPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object input) {
        OrderDetailPresenter o = this.owner;
        switch (kind) {
            case 0 -> o.refresh();
            case 1 -> o.showOrderInfo();
            case 3 -> {
                boolean busy = (Boolean) input;
                o.loading = busy;
                o.postCommand(new OrderDetailCommand(OrderDetailCommandType.SHOW_PROGRESS, busy));
            }
            default -> o.close();
        }
    }
}
