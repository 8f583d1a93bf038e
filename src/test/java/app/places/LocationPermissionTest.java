package app.places;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import app.diagnostics.PermissionType;
import app.startup.App;

import com.lanviren.taxi.passenger.view.CustomerAboutWalletActivity;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's permission helper (what the screens ask for location by) asks the screen shown: a refusal
 * runs the denied action, asking again after it opens the settings way instead; a grant is announced.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionTest {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";

    @Test
    public void locationIsAskedOnTheScreenShown() {
        PermissionHelper permissions = App.instance.getPermissionHelper();
        List<String> ran = new ArrayList<>();
        TestObserver<PermissionType> granted = permissions.grantedPermissions.test();

        // asked with no screen shown: the request waits for one
        permissions.ensurePermission(PermissionType.LOCATION, () -> ran.add("granted"), () -> ran.add("denied"), () -> ran.add("settings"));
        CustomerAboutWalletActivity screen = Robolectric.buildActivity(CustomerAboutWalletActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{FINE}, request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("denied"), ran);

        // refused without a rationale to show: asking again is refused at once, the settings action runs
        permissions.ensurePermission(PermissionType.LOCATION, () -> ran.add("granted"), () -> ran.add("denied"), () -> ran.add("settings"));
        assertEquals(List.of("denied", "settings"), ran);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        permissions.ensurePermission(PermissionType.LOCATION, () -> ran.add("granted"), null, null);
        assertEquals(List.of("denied", "settings", "granted"), ran);
        granted.assertValue(PermissionType.LOCATION);
    }
}
