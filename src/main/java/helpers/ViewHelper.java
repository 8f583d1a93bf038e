package helpers;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** View helpers for screen overlays. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** A tap on the fade overlay fades it out and runs onTap (e.g. collapsing the sheet it dims the screen for). */
    public static void animateFade(View fadeView, Function0<?> onTap) {
        fadeView.setOnClickListener(view -> {
            view.animate().alpha(0f).withEndAction(() -> view.setAlpha(1f)).start();
            onTap.invoke();
        });
    }
}
