package ui;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.payment.CheckoutViewModel;

/**
 * Reads a list from the checkout screen when called, by kind. Kind 8: the wallet being topped up
 * (the one of the screen's top-up info) as a one-item list; empty when there is no top-up info.
 */
public final class ViewModelCallable implements Callable<Object> {
    public final CheckoutViewModel owner;
    public final int kind;

    public ViewModelCallable(CheckoutViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        ArrayList list = new ArrayList();
        if (owner.topUpInfo != null) {
            list.add(owner.topUpInfo.wallet);
        }
        return list;
    }
}
