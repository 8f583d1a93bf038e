package dialogs;

import app.payment.OrderDetailPresenter;

import calls.CallRequests;

import factory.Dependencies;

import java.util.function.Supplier;

import transition.TransitionType;

/**
 * Builds the screen a trip's route is looked at in: kind 1 the details of the trip the request is
 * about (its stops and route), coming in from the bottom.
 */
public final class RouteDialogFactory implements Supplier<Object> {
    public final Dependencies owner;
    public final CallRequests.CallRequest request;
    public final int kind;

    public RouteDialogFactory(Dependencies owner, CallRequests.CallRequest request, int kind) {
        this.owner = owner;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            OrderDetailPresenter screen = new OrderDetailPresenter(owner.router, request.trip);
            screen.transition = TransitionType.TO_BOTTOM;
            return screen;
        }
        throw new IllegalArgumentException("RouteDialogFactory: unknown kind " + kind);
    }
}
