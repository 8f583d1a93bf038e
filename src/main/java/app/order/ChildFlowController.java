package app.order;

import app.signup.ScreenController;

import app.topup.CallbackConsumer;

import app.connection3.ActionTask;

import app.codec.SwitchSupplier;

import app.order.flow.OrderMappers;

import app.payment.CheckoutViewModel;

import flow.FlowNode;

import app.dispatch.CacheHelpers;

import app.router.ActivityRouter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;

/**
 * Flow node that shows itself through the nearest child router of its parents,
 * or through its own router when none of them has one.
 */
public abstract class ChildFlowController extends FlowNode {
    public final CheckoutViewModel orderState;
    public final ScreenController router;
    /**
     * May be null; descendants then skip this node and look further up.
     */
    public ScreenController childRouter;

    /**
     * Create the branch with its dependencies.
     *
     * @param parent router used when no parent branch has a child router
     * @param orderState order state holder for the page
     */
    public ChildFlowController(ScreenController parent, CheckoutViewModel orderState) {
        this.router = parent;
        this.orderState = orderState;
    }

    // Subclasses supply their child controller.
    public abstract ScreenController getChildRouter();

    public abstract void presentChild(int index, ActivityRouter entry);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child router is destroyed only when this node is closing; otherwise it stays for later
        // use.
        if (closing) {
            ScreenController router = this.childRouter;
            if (router != null) {
                router.destroy();
            }
        }

    }

    @Override
    public void show() {
        FlowNode startFrom = this.parent();
        ScreenController current;
        // Walks up the parents: the first branch with a child router wins, and the walk stops at
        // the first parent that is not a branch. For example, with parent A without a child router
        // and grandparent B with one, B's is used.
        while (true) {
            if (!(startFrom instanceof ChildFlowController)) {
                current = this.router;
                break;
            }

            current = ((ChildFlowController) startFrom).childRouter;
            if (current != null) {
                break;
            }

            startFrom = startFrom.parent();
        }

        Completable display;
        // A router that cannot take a request yields an error completable, so the failure consumer
        // below still runs.
        if (current.requests.canRequest(current)) {
            SwitchSupplier controllerFactory = new SwitchSupplier(this, 6);
            SwitchConsumer failureHandler = new SwitchConsumer(this, 0);
            Maybe routerTask = current.requests.request(current, controllerFactory, failureHandler);
            OrderMappers successHandler = new OrderMappers(1);
            display = new MaybeFlatMapCompletable(routerTask, successHandler);
        } else {
            Exception error =
                    new Exception(CacheHelpers.appendText("Controller can't show child. Controller = ", current.describe()));
            display = new CompletableError(error);
        }

        // Success and failure each go to their own handler on this node.
        display.subscribe(new ActionTask(this, 22), new CallbackConsumer(this, 24));
    }
}
