package authpresenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connection2.UrlCodec;
import app.model.CodeRequestStatus;
import app.registry.FeatureRegistry;
import app.session.AuthState;
import app.startup.App;
import app.text.TextResource;
import app.urls.Candidate;
import app.views.PhoneViewEvent;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Sign in by phone: a new passenger's start opens AuthActivity, whose presenter gets a code sent and checks it. */
@RunWith(RobolectricTestRunner.class)
public class SignInByPhoneTest {
    @Test
    public void codeFromServerSignsIn() throws Exception {
        try (StandInServer server = new StandInServer(new FeatureRegistry())) {
            int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            RuntimeEnvironment.getApplication().onCreate();  // starts anew with the saved server
            Robolectric.setupActivity(PassengerLauncherActivity.class);
            assertEquals(AuthActivity.class.getName(), nextActivity());
            AuthPresenter presenter = Robolectric.setupActivity(AuthActivity.class).getPresenter();

            presenter.onPhoneNumberHint("+3725551234");
            presenter.requestCode();
            await(() -> presenter.codeStatus == CodeRequestStatus.SMS_SENT);
            presenter.checkCode("wrong");
            await(() -> presenter.viewCommands.containsKey(PhoneViewEvent.SHOW_VERIFICATION_ERROR));
            assertEquals(11, ((TextResource) presenter.viewCommands.get(PhoneViewEvent.SHOW_VERIFICATION_ERROR)).id);
            presenter.checkCode(server.codes.get("+3725551234"));
            assertEquals(PassengerMainActivity.class.getName(), nextActivity());
            App.instance.growthSession.tracker.stop();
        }
    }

    private static String nextActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
