// Stand-in for material's BaseTransientBottomBar slide-in listener (material's resources need ConstraintLayout's, which Debian's aapt can't link).
package banners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 0: tells the banner it is shown when its slide-in ends. */
public final class SlideListener extends AnimatorListenerAdapter {
    private final SlideBanner banner;
    private final int kind;

    public SlideListener(SlideBanner banner, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("SlideListener: unknown kind " + kind);
        }
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        banner.onViewShown();
    }
}
