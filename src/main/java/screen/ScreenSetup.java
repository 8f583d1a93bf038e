package screen;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import base.ScreenActivity;
import base.SimpleActivity;
import base.ViewRegisteringActivity;

import kotlin.jvm.functions.Function1;

/** Sets a passenger screen's layout, and lays the map screens out under the status bar. */
public final class ScreenSetup {
    private ScreenSetup() {
    }

    public static void setScreenContent(ScreenActivity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setTripScreenContent(ScreenActivity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setSimpleContent(SimpleActivity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setRegisteringContent(ViewRegisteringActivity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Draws the screen edge to edge, and hands the status bar's height (the top inset, as an
     * Integer) to the screen's inset function once, when the window first reports it; the
     * function moves the screen's top views below the status bar.
     */
    public static void configure(ScreenActivity activity, Function1<Object, Object> topInsetAction) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        View content = activity.findViewById(android.R.id.content);
        boolean[] applied = {false};
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            if (!applied[0]) {
                applied[0] = true;
                topInsetAction.invoke(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top);
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }
}
