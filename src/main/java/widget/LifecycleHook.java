package widget;

import app.payment.flow.ThreeDsPresenter;
import app.payment.flow.ThreeDsView;

import component.ViewListener;

/** Acts on a presenter when its view comes or goes, chosen by kind. */
public final class LifecycleHook implements ViewListener {
    public final Object target;
    public final int kind;

    public LifecycleHook(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttached(Object view) {
    }

    @Override
    public void onViewDetached(Object view) {
        if (kind == 5) {
            // 3-D Secure screen: a screen that goes away takes its loading indicator with it.
            ((ThreeDsView) ((ThreeDsPresenter) target).view).toolbar.loadingIndicator.setVisible(false);
        }
    }
}
