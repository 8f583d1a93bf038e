package styleables;

import com.lanviren.taxi.android.R;

/** Attribute sets the app reads from styles. */
public final class Styleables {
    private Styleables() {
    }

    /**
     * A calendar day's style (R.styleable.MaterialCalendarItem), by index: 0 insetLeft, 1
     * insetRight, 2 insetTop, 3 insetBottom, 4 itemFillColor, 5 itemShapeAppearance, 6
     * itemShapeAppearanceOverlay, 7 itemStrokeColor, 8 itemStrokeWidth, 9 itemTextColor.
     */
    public static final int[] calendarItem = R.styleable.MaterialCalendarItem;
}
