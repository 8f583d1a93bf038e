// Stand-in for a library view whose running animation workers.TaskRunnable kind 28 stops.
package layouts;

import android.animation.Animator;

/** Runs one animation at a time; finish() puts it in its end state. */
public abstract class AnimationHost {
    public Animator animation;

    public abstract void finish();
}
