package flow;

import app.analytics.NodeHost;
import app.flow.FlowController;

/** A flow step that lives on a NodeHost, stacked above the step that led to it. */
public abstract class FlowNode extends FlowController {
    public NodeHost host;

    /** The step below this one on its host (the one that led here); null at the bottom. */
    public FlowNode parent() {
        return host != null ? host.nodeBelow(this) : null;
    }

    /** Same as parent(): the step this one returns to. */
    public FlowNode getFareCalculator() {
        return parent();
    }

    /** Ends the step; the flow then moves on to its next step, unless it is being taken down. */
    @Override
    public void finish() {
        boolean ended = finished;
        super.finish();
        if (!ended && host != null && !host.finishing) {
            host.pushNext();
        }
    }

    /** The step's screen ended with its task not done (the passenger went back): the flow goes back to the step before it. */
    @Override
    public void refresh() {
        if (started && !finished && !closing && host != null && !host.finishing) {
            host.back(this);
        }
    }

    /** Makes the step new again, to be started once more. */
    public void rewind() {
        started = false;
        finished = false;
        skipped = false;
        host = null;
    }

    /** The host of this step. */
    public NodeHost getFlow() {
        return host;
    }
}
