package app.widgets;

/**
 * A laid-out element: its size, baseline and, per axis (0 horizontal, 1 vertical), how its size is
 * chosen (dimensionBehaviors: 1 wrap content, 3 match constraint) and the match mode used then
 * (matchConstraintModes: 4 follows the dimension ratio).
 */
public class Widget {
    public final int[] dimensionBehaviors = new int[2];
    public final int[] matchConstraintModes = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    private int width;
    private int height;
    private int baselineDistance;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBaselineDistance() {
        return baselineDistance;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
