package app.payment;

import app.core.AppServices;
import app.core.UiEvent;

import java.util.function.Consumer;

/** What the checkout's view calls back into: each view event goes to the screen. */
public final class ViewCallback implements Consumer<Object> {
    public final CheckoutViewModel screen;
    public final AppServices services;

    public ViewCallback(CheckoutViewModel screen, AppServices services) {
        this.screen = screen;
        this.services = services;
    }

    @Override
    public void accept(Object event) {
        screen.deliver((UiEvent) event);
    }
}
