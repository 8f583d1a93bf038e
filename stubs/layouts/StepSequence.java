// Stand-in for a library sequence of steps that workers.TaskRunnable's last kind moves on.
package layouts;

import java.util.List;

/** Steps run one after another; index is the step running now. */
public abstract class StepSequence {
    public final List<Object> steps;
    public int index;

    public StepSequence(List<Object> steps) {
        this.steps = steps;
    }

    /** Runs the step at index. */
    public abstract void next();

    /** Called once every step has run. */
    public abstract void complete();
}
