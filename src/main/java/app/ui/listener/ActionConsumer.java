package app.ui.listener;

import app.route.RouteEvent;
import app.selection.SelectionState;
import app.urls.Candidate;
import android.widget.TextView;
import com.lanviren.taxi.android.R;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * One Consumer class for several callbacks, chosen by kind. Kind 29 marks each given candidate
 * ready in the target SelectionState; kind 11 removes each from the target Map. Kind 10 runs the
 * onboarding screen's location check once its view is attached. Kind 5 hands a
 * card to the consumer a list action carries as its payload. Kind 15 shows a payment code's time left on its timer view.
 */
public final class ActionConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5:
                // Hands the selected card to the consumer a list action carries as its payload.
                ((Consumer) ((RouteEvent) target).payload).accept(value);
                return;
            case 8:
                // A selected card's row, now that its position is known, shows as selected.
                ((app.payment.selection.PaymentSelectionView) ((app.inject.PaymentSelectionPresenter) target).model).selectionList.select(value);
                return;
            case 14:
                // A payment countdown tick (ms left): in its last second the payment control is enabled.
                app.screens.TimerAction timerAction = (app.screens.TimerAction) target;
                if ((Long) value < 1000L) {
                    timerAction.controller.switchTo(new app.screens.ShowDataAction(timerAction.controller));
                }
                return;
            case 15: {
                // A payment code's countdown tick (ms left): the code page's timer shows the time left, in minutes and seconds.
                TextView timer = (TextView) target;
                long left = (Long) value / 1000L;
                timer.setText(timer.getContext().getString(R.string.payment_code_time_left,
                        String.format(Locale.US, "%d:%02d", left / 60, left % 60)));
                return;
            }
            case 10:
                // The onboarding screen's view is attached: its location check runs.
                ((app.signup.OnboardingPresenter) target).locationChecker.checkLocationState();
                return;
            case 11:
                // Drops the candidate from the target map (url to host record).
                ((java.util.Map) target).remove(value);
                return;
            case 29:
                ((SelectionState) target).markReady((Candidate) value);
                return;
            default:
                throw new IllegalStateException("ActionConsumer kind " + kind + " is not defined");
        }
    }
}
