package themes;

import android.content.Context;

import app.theme.AppTheme;
import app.theme.TonalPalette;

/**
 * Text colours of a screen's coloured rows, read from its theme: tones of the neutral palette, the
 * accent, and a darker shade of the accent.
 */
public final class AppColors {
    /** Reads the colours of a context. */
    public static final Factory factory = new Factory();

    /** Neutral tones by index, 0 (black) to 10 (white). */
    public final Palette palette;
    private final TonalPalette accent;

    public AppColors(Palette palette, TonalPalette accent) {
        this.palette = palette;
        this.accent = accent;
    }

    public int secondaryColor() {
        return accent.base;
    }

    public int tertiaryColor() {
        return accent.tone(3);
    }

    public static final class Factory {
        public AppColors from(Context context) {
            AppTheme theme = AppTheme.provider.of(context);
            return new AppColors(new Palette(theme.neutral), theme.accent());
        }
    }

    public static final class Palette {
        private final TonalPalette tones;

        Palette(TonalPalette tones) {
            this.tones = tones;
        }

        public int color(int tone) {
            return tones.tone(tone);
        }
    }
}
