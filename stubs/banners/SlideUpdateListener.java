// Stand-in for material's BaseTransientBottomBar slide-in update listener (material's resources need ConstraintLayout's, which Debian's aapt can't link).
package banners;

import android.animation.ValueAnimator;

/** Kind 0: moves the banner's view to each animated offset. */
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SlideBanner banner;
    private final int kind;

    public SlideUpdateListener(SlideBanner banner, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("SlideUpdateListener: unknown kind " + kind);
        }
        this.banner = banner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        banner.view.setTranslationY((Integer) animator.getAnimatedValue());
    }
}
