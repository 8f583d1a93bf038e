package viewhooks;

import app.order.flow.OrderScreen;

import component.ViewListener;

/** Tells a screen that its view came or went (kind 4: the trip screen), so it knows whether it is attached. */
public final class PresenterCallback implements ViewListener {
    public final OrderScreen<?> screen;
    public final int kind;

    public PresenterCallback(OrderScreen<?> screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onViewAttached(Object view) {
        screen.onAttach();
    }

    @Override
    public void onViewDetached(Object view) {
        screen.onDetach();
    }
}
