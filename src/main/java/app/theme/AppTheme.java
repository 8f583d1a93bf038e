package app.theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** The app's color scheme for drawables built in code: a neutral palette and one from the theme's accent. */
public final class AppTheme {
    /** Gives the scheme of a context. */
    public static final Provider provider = new Provider();

    /** Mid grey from which the neutral tones are derived. */
    private static final int NEUTRAL_BASE = 0xFF808080;

    public final TonalPalette neutral;
    private final TonalPalette accent;

    public AppTheme(TonalPalette neutral, TonalPalette accent) {
        this.neutral = neutral;
        this.accent = accent;
    }

    public TonalPalette accent() {
        return accent;
    }

    /** Reads the scheme from a context's theme. */
    public static final class Provider {
        /** The accent is the theme's colorAccent, or the app's accent1 color when the theme has none. */
        public AppTheme of(Context context) {
            TypedValue value = new TypedValue();
            int accent;
            if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                accent = value.data;
            } else {
                accent = ContextCompat.getColor(context, com.lanviren.taxi.android.R.color.accent1);
            }
            return new AppTheme(new TonalPalette(NEUTRAL_BASE), new TonalPalette(accent));
        }
    }
}
