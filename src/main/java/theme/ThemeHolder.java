/*
 * Reads the screen's colours from resources through ContextCompat on every call. palette() builds
 * a new three-entry Palette each time, and accentColor() returns the accent colour.
 */
package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.android.R;

/** A screen's theme colours: its palette and its accent. */
public final class ThemeHolder {
    public final Context context;

    private ThemeHolder(Context context) {
        this.context = context;
    }

    public static ThemeHolder of(Context context) {
        return new ThemeHolder(context);
    }

    public Palette palette() {
        return new Palette(new int[]{
                ContextCompat.getColor(context, R.color.palette_background),
                ContextCompat.getColor(context, R.color.palette_surface),
                ContextCompat.getColor(context, R.color.palette_primary)});
    }

    public int accentColor() {
        return ContextCompat.getColor(context, R.color.accent1);
    }

    /** The theme's colours by index: 0 background, 1 surface, 2 primary. */
    public static final class Palette {
        private final int[] colors;

        /**
         * Package-private, so Palette objects come from code in this package, such as palette().
         */
        Palette(int[] colors) {
            this.colors = colors;
        }

        /**
         * Any index outside 0 to 2 throws ArrayIndexOutOfBoundsException. For example, color(2)
         * gives the palette_primary colour.
         */
        public int color(int index) {
            return colors[index];
        }
    }
}
