/*
 * Opens the startup status screen through ActionSupplier kind 6 on an InitializeAppStep, then
 * sends states through step.applyState and checks the view commands the screen keeps: the message,
 * the list of buttons, progress, and the update switch. Each new state's commands replace the
 * previous ones, and NoConnection also keeps a connection listener registered until Connected.
 */
package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.ActionSupplier;
import app.dialog.PromptAction;
import app.ride.RideSession;
import app.session.AuthState;
import app.startup.App;
import app.startup.InitializeAppStep;
import app.strings.StringProvider;
import app.strings.Texts;
import app.ui.DialogEvent;
import app.ui.DialogTexts;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The startup status screen as InitializeAppStep opens it (ActionSupplier kind 6): each state's texts and buttons. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogStateTest {
    @Test
    public void eachStateShowsItsButtons() {
        // No Texts implementation exists yet: each text is its method's name.
        Object texts = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{StringProvider.class, Texts.class},
                (proxy, method, args) -> method.getName());
        // The launch reads every text through this context's StringProvider.
        RideSession launch = new RideSession();
        launch.context = () -> (StringProvider) texts;
        InitializeAppStep step = new InitializeAppStep(launch);
        // Built directly in OutdatedApp: a single update button and the update-required message.
        UpdateDialogPresenter screen = (UpdateDialogPresenter) new ActionSupplier(6, step, AuthState.OutdatedApp).get();
        assertEquals("updateRequiredTitle", ((DialogTexts) screen.viewCommands.get(DialogEvent.SET_TEXTS)).userMessage);
        assertEquals(Arrays.asList(PromptAction.APP_UPDATE), screen.viewCommands.get(DialogEvent.SHOW_OPERATIONS));

        // Later states go through the step, which must pass them on to this screen.
        step.applyState(AuthState.NewVersionAvailable);
        // SKIP comes before APP_UPDATE, and skipping is enabled along with the switch for update
        // notices.
        assertEquals(Arrays.asList(PromptAction.SKIP, PromptAction.APP_UPDATE), screen.viewCommands.get(DialogEvent.SHOW_OPERATIONS));
        assertTrue(screen.skipEnabled);
        assertEquals(true, screen.viewCommands.get(DialogEvent.SHOW_UPDATE_AVAILABLE_SWITCH));

        step.applyState(AuthState.InitializingApp);
        assertEquals(true, screen.viewCommands.get(DialogEvent.SHOW_PROGRESS));
        // Progress removes the buttons altogether: the command becomes null, not an empty list.
        assertNull(screen.viewCommands.get(DialogEvent.SHOW_OPERATIONS));

        // Without a link it offers to reconnect and listens to the connection until Connected.
        step.applyState(AuthState.NoConnection);
        assertEquals(Arrays.asList(PromptAction.RECONNECT_NOW), screen.viewCommands.get(DialogEvent.SHOW_OPERATIONS));
        // The listener joins the application's hub while there is no connection and leaves once
        // Connected arrives.
        assertTrue(App.instance.listenerHub.listeners.contains(screen.stateListener));
        step.applyState(AuthState.Connected);
        assertFalse(App.instance.listenerHub.listeners.contains(screen.stateListener));
    }
}
