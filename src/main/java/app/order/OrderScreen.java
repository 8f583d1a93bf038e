package app.order;

import app.booking.filter.OrderStream;
import app.context.ScreenContext;

import flow.FlowNode;

import transition.TransitionType;

/**
 * The order summary page of an OrderPageStep. Finishing the page finishes its step; giving it up
 * closes only the page. It leaves by exitTransition when one is set. It hosts the summary's presenter
 * (OrderPresenter2, over the booking's order), which it starts with itself and ends with itself, and
 * its state's ties to the order's streams with it.
 */
public final class OrderScreen extends app.order.flow.OrderScreen {
    public final OrderPageStep step;
    public final OrderStream stream;
    /** The step that follows the summary (a SetWaypointsStep, for instance); may be null. */
    public final FlowNode nextStep;
    public TransitionType exitTransition;
    /** The summary's presenter: the route, the tariffs with their estimates, the payment and the pickup time. */
    public final OrderPresenter2 presenter;

    public OrderScreen(OrderPageStep step, Object context, OrderStream stream, FlowNode nextStep) {
        super((ScreenContext) context);
        this.step = step;
        this.stream = stream;
        this.nextStep = nextStep;
        presenter = new OrderPresenter2(step, (ScreenContext) context, orderflow.OrderState.of(stream),
                host.appComponent.tripPaymentComponent.tripPaymentService.session);
    }

    @Override
    public void onStart() {
        presenter.start();
    }

    @Override
    public void onStop() {
        presenter.close();
        presenter.orderState.subscriptions.dispose();
    }

    @Override
    public void onFinished(boolean finished) {
        if (finished) {
            step.finish();
        } else {
            close();
        }
    }

    @Override
    public TransitionType getTransition() {
        return exitTransition != null ? exitTransition : super.getTransition();
    }
}
