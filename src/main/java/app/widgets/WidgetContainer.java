package app.widgets;

import java.util.ArrayList;

/**
 * A widget holding child widgets. layout() runs one pass: a child that matches constraints on an
 * axis takes the container's size there; the container never shrinks below its minimum size.
 */
public class WidgetContainer extends Widget {
    public final ArrayList<Widget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    /** Which measuring pass the next layout() belongs to. */
    public int pass;

    public void layout() {
        if (getWidth() < minWidth) {
            setWidth(minWidth);
        }
        if (getHeight() < minHeight) {
            setHeight(minHeight);
        }
        for (Widget child : children) {
            if (child.dimensionBehaviors[0] == 3) {
                child.setWidth(getWidth());
            }
            if (child.dimensionBehaviors[1] == 3) {
                child.setHeight(getHeight());
            }
        }
        dependencyGraph.dirty = false;
    }

    /** Whether the children's constraints must be resolved again before the next layout. */
    public static final class DependencyGraph {
        public boolean dirty = true;
    }
}
