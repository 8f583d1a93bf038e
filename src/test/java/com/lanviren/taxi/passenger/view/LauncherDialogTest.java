package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.AuthState;
import app.startup.App;
import app.startup.InitializeAppStep;
import app.strings.Texts;
import app.texts.TextProvider;

import com.lanviren.taxi.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher shows the launch dialog's state: its texts, and its operations as buttons that run their action. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDialogTest {
    @Test
    public void outdatedAppShowsItsUpdateButton() {
        PassengerLauncherActivity activity = Robolectric.buildActivity(PassengerLauncherActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        App.instance.growthSession.notifyEvent(AuthState.OutdatedApp);
        shadowOf(Looper.getMainLooper()).idle();
        Texts texts = ((InitializeAppStep) activity.getAppStep()).stepScreen.textsProvider.get();
        assertEquals(texts.updateRequiredTitle(), ((TextView) activity.findViewById(R.id.launcher_title)).getText().toString());
        assertEquals(texts.updateRequiredMessage(), ((TextView) activity.findViewById(R.id.launcher_state)).getText().toString());
        LinearLayout buttons = activity.findViewById(R.id.launcher_operations);
        assertEquals(1, buttons.getChildCount());
        // the button reads the label the status screen (ScreenPresenter) gives the action's ordinal, not its name
        assertEquals(((TextProvider) texts).promptLogin(), ((Button) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        // the app update screen asks Play first: no update offered, the store page
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // the app's store page (in the browser: no store app here)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }
}
