// Stand-in for a library layout whose pending scroll workers.TaskRunnable kind 27 applies.
package layouts;

/** A layout that scrolls to a range; pendingStart and pendingEnd are the range waiting to be applied. */
public abstract class ScrollLayout {
    public int pendingStart;
    public int pendingEnd;

    public abstract void scrollTo(int start, int end);
}
