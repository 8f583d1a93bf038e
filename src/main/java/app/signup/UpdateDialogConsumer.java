package app.signup;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The launch dialog's results. Kind 0 gets the error of a failed logout or profile switch and
 * logs it; kind 1 gets the navigator of UpdateDialogSupplier kind 1 and opens its app update screen.
 */
public final class UpdateDialogConsumer implements Consumer<Object> {
    public final UpdateDialogPresenter presenter;
    public final int kind;

    public UpdateDialogConsumer(UpdateDialogPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            presenter.logger.error("Logout or profile switch failed: {}", value);
            return;
        }
        ((UpdateDialogNavigator) value).openAppUpdate();
    }
}
