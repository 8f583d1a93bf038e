package com.lanviren.taxi.android.presentation.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanviren.taxi.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Sign in by phone: AuthActivity shows, and its resume asks the sign-in service's stand-in for a number hint. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    @Test
    public void authActivityShowsAndAsksForNumberHint() {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup();
        AuthActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();  // the stand-in's refusal is only logged
        assertNotNull(activity.findViewById(R.id.auth_root));
        assertNotNull(activity.findViewById(R.id.auth_region));
        assertNotNull(activity.getPresenter());
        controller.pause().resume();  // the hint is asked for once per screen
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.equals("DEV_PhoneNumberRequested")).count());
    }
}
