// Stand-in for a library step that workers.TaskRunnable kind 18 moves on.
package flows;

/** A step of a flow that can move on to the next one. */
public interface FlowStep {
    void advance();
}
