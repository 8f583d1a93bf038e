package app.topup;

import app.context.ScreenContext;
import app.core.UiEvent;
import app.order.flow.OrderScreen;

import java.util.Arrays;

/**
 * The screen factory.StringScreenSupplier builds from its two strings: the two SOS numbers (such as the driver's and
 * support's) to pick from. The view is sent both numbers; picking one (an event whose payload is the number) dials it
 * and ends the screen with it as the result, an event without a number ends it with none.
 */
public final class TopUpMessageScreen extends OrderScreen<String> {
    public final String title;
    public final String message;

    public TopUpMessageScreen(ScreenContext resources, String title, String message) {
        super(resources);
        this.title = title;
        this.message = message;
    }

    @Override
    public void onStart() {
        super.onStart();
        sendCommand(SosChoiceCommand.SHOW_NUMBERS, Arrays.asList(title, message));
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
