/*
 * Builds a round control background as a two-layer oval drawable. A faint black shadow lies
 * underneath and a coloured face sits on top, and the two are offset vertically by a pixel
 * elevation read from resources.
 */
package viewutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.lanviren.taxi.passenger.view.R;

import icons.IconStyle;

/** Drawables built in code. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A round map-control background in the style's colour, over a soft shadow as deep as the elevation dimension. */
    public static Drawable createIcon(IconStyle style, Context context, int elevationRes) {
        // Rounded to whole pixels. The same value pushes the shadow down and lifts the face, so a
        // 4 px elevation leaves a 4 px strip of shadow showing below the face.
        int elevation = context.getResources().getDimensionPixelSize(elevationRes);
        GradientDrawable shadow = new GradientDrawable();
        shadow.setShape(GradientDrawable.OVAL);
        // Alpha 40 of 255 makes the shadow about 16% opaque.
        shadow.setColor(Color.argb(40, 0, 0, 0));
        GradientDrawable face = new GradientDrawable();
        face.setShape(GradientDrawable.OVAL);
        // Only PRIMARY gets the accent colour; every other style gets white.
        face.setColor(style == IconStyle.PRIMARY ? ContextCompat.getColor(context, R.color.accent1) : Color.WHITE);
        LayerDrawable icon = new LayerDrawable(new Drawable[]{shadow, face});
        icon.setLayerInset(0, 0, elevation, 0, 0);
        icon.setLayerInset(1, 0, 0, 0, elevation);
        return icon;
    }
}
