package app.payment.screen;

import app.event.OperationEvent;
import app.event.ReadyEvent;
import app.presentation2.ScreenPresenter;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Turns a click on one of the operation screen's prompt buttons (kind 0 the date button, 1 the
 * time button) into the event that runs the PromptAction shown on it.
 */
public final class PaymentListener implements Function<Object, Object> {
    public final ScreenPresenter presenter;
    public final int kind;

    public PaymentListener(ScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object click) {
        PaymentScreen screen = (PaymentScreen) presenter.screen;
        Object button = kind == 0 ? screen.dateField : screen.timeField;
        // The presenter keeps each button's action in data once actions were shown.
        Object action = presenter.data instanceof Map ? ((Map) presenter.data).get(button) : null;
        return new ReadyEvent(OperationEvent.PROCESS_CHOSEN_OPERATION, action);
    }
}
