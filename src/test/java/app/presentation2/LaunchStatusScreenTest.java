package app.presentation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.payment.screen.PaymentScreen;
import app.route.RouteEvent;
import app.session.AuthState;
import app.signup.UpdateDialogPresenter;
import app.startup.App;
import app.startup.InitializeAppStep;

import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch dialog, opened through the controller cache, takes the status screen (mode 2) as its controller from the session graph; its update switch line reads the app's texts and its events drive the dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchStatusScreenTest {
    @Test
    public void launchDialogsControllerIsTheStatusScreen() {
        PassengerLauncherActivity activity = Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        App.instance.growthSession.notifyEvent(AuthState.NewVersionAvailable);
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialogPresenter dialog = (UpdateDialogPresenter) ((InitializeAppStep) activity.getAppStep()).stepScreen;
        assertTrue(App.instance.controllerCache.controllers.containsValue(dialog));

        ScreenPresenter status = (ScreenPresenter) dialog.createView(App.instance.appComponent.accountManager);
        PaymentScreen screen = (PaymentScreen) status.screen;
        TestObserver<Object> out = status.stateStream.test();
        assertEquals("Off", screen.statusView.value);   // the switch starts off
        screen.loadingFlag.setValue(true);
        assertEquals("On", screen.statusView.value);

        dialog.onEvent((RouteEvent) out.values().get(1));   // the switch turned on: update notices are shown again
        assertEquals("false", App.instance.preferences.getString("app_update_available_do_not_show_more"));
    }
}
