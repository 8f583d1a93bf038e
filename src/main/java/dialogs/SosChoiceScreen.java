package dialogs;

import app.context.ScreenContext;
import app.core.UiEvent;
import app.order.flow.OrderScreen;

import java.util.Arrays;

/**
 * Offers two SOS numbers (such as the driver's and support's). The view is sent both numbers;
 * picking one (an event whose payload is the number) dials it and ends the screen with it as the
 * result, an event without a number ends it with none.
 */
public final class SosChoiceScreen extends OrderScreen<String> {
    public final String firstNumber;
    public final String secondNumber;

    public SosChoiceScreen(ScreenContext context, String firstNumber, String secondNumber) {
        super(context);
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public void onStart() {
        super.onStart();
        sendCommand(SosChoiceCommand.SHOW_NUMBERS, Arrays.asList(firstNumber, secondNumber));
    }

    @Override
    public void onEvent(UiEvent event) {
        String number = (String) event.payload;
        if (number == null) {
            close();
            return;
        }
        getHost().sosLauncher().dial(number);
        finish(number);
    }

    /** What the SOS choice screen shows: the numbers to pick from (a List of String). */
    public enum SosChoiceCommand {
        SHOW_NUMBERS,
    }
}
