package app.signup;

import app.callback.ConfigFactory;
import app.context.ScreenContext;
import app.startup.LaunchComponent;

import java.util.function.Supplier;

/**
 * A launch message screen, by kind: 0 the demo notice, 1 the progress notice. Its texts, picture,
 * buttons and switches are set as options (app.screen.ScreenAction).
 */
public class TripWorker extends ScreenController<Object> {
    public static final int DEMO = 0;
    public static final int PROGRESS = 1;

    /** The texts of the launch messages. */
    public interface Texts {
        String demoText();

        String progressText();
    }

    public final int kind;
    /** The texts of the screen's context; the context's strings must include the launch messages. */
    public final Supplier<Texts> strings;
    /** The view the screen is shown with. */
    public ConfigFactory factory;
    /** Where the screen's controller comes from; set by whoever opens the screen. */
    public LaunchComponent component;

    public TripWorker(ScreenContext context, int kind) {
        super(context);
        this.kind = kind;
        this.strings = () -> (Texts) context.strings();
    }
}
