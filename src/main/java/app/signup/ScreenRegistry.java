package app.signup;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens of a flow that wait for an action to finish, by action id, and the state the flow's
 * screens are built from. handle runs what was registered for an action once it has finished.
 */
public final class ScreenRegistry {
    /** What to run when an action finishes, by action id. */
    public final Map<String, Runnable> screens = new HashMap<>();
    /** The state new screens of the flow are built from (a ScreenState). */
    public Object currentState;

    public ScreenRegistry(Object currentState) {
        this.currentState = currentState;
    }

    public void register(String actionId, Runnable onFinished) {
        screens.put(actionId, onFinished);
    }

    /** Runs and forgets what was registered for the action; an unknown id does nothing. */
    public void handle(String actionId) {
        Runnable onFinished = screens.remove(actionId);
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
