package app.measure;

/**
 * One measuring request and its answer: the widget's size behaviours (1 wrap content, 3 match
 * constraint) and dimensions going in, the measured size and baseline coming out.
 */
public final class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measureStrategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
}
