package mutations;

import app.order.OrderPresenter;

import component.ViewListener;

/** Kind 3: when the order confirmation screen gets a view, the view is told whether confirming is allowed. */
public final class ViewMutator implements ViewListener {
    public final Object target;
    public final int kind;

    public ViewMutator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttached(Object view) {
        if (kind == 3) {
            ((OrderPresenter) target).updateConfirmAllowed();
        }
    }

    @Override
    public void onViewDetached(Object view) {
    }
}
