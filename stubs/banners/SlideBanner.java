// Stand-in for material's BaseTransientBottomBar (material's resources need ConstraintLayout's, which Debian's aapt can't link): the bar that slides in from below.
package banners;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** A bar at the bottom of the screen that slides in over duration ms and is then shown. */
public class SlideBanner {
    public static final TimeInterpolator interpolator = new FastOutSlowInInterpolator();

    public final View view;
    public long duration = 250L;
    public boolean shown;

    public SlideBanner(View view) {
        this.view = view;
    }

    /** Called once the bar has slid in. */
    public void onViewShown() {
        shown = true;
    }
}
