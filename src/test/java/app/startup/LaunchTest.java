package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerLauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The program starts through App and the manifest's launcher, in the host the start command uses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    @Test
    public void launcherStartsInApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.instance.growthSession);
        PassengerLauncherActivity activity = Robolectric.setupActivity(PassengerLauncherActivity.class);
        TextView title = activity.findViewById(R.id.launcher_title);
        assertEquals("Taxi", title.getText().toString());
    }
}
