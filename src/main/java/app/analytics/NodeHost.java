package app.analytics;

import flow.FlowNode;

import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Holds a stack of flow steps, the first at the bottom. The flow completes once, with true when
 * it ended normally.
 */
public class NodeHost {
    public final ArrayList children = new ArrayList();
    /** Set while the flow is being taken down. */
    public boolean finishing;
    public final MaybeSubject<Boolean> result = MaybeSubject.create();
    /** The steps still to come, in order: each is pushed when the step on top finishes. */
    public final ArrayDeque<FlowNode> pending = new ArrayDeque<>();

    /** Pushes the next step to come; with none left the flow ends normally. */
    public void pushNext() {
        FlowNode next = pending.poll();
        if (next != null) {
            push(next);
        } else {
            complete(true);
        }
    }

    /** Puts the step on top and starts it. */
    public void push(FlowNode node) {
        node.host = this;
        children.add(node);
        node.start();
    }

    /** The step just above that one; null when it is on top or not here. */
    public FlowNode nodeAbove(FlowNode node) {
        int index = children.indexOf(node);
        return index >= 0 && index + 1 < children.size() ? (FlowNode) children.get(index + 1) : null;
    }

    /** The step just below that one; null when it is at the bottom or not here. */
    public FlowNode nodeBelow(FlowNode node) {
        int index = children.indexOf(node);
        return index > 0 ? (FlowNode) children.get(index - 1) : null;
    }

    /**
     * Goes back from the step on top, left with its task not done: it and the steps passed over below it are to come again,
     * and the last step shown before it, whose page is still open beneath, is in front again; with none, the flow ends (not
     * normally).
     */
    public void back(FlowNode node) {
        int index = children.indexOf(node);
        if (index < 0 || index != children.size() - 1) {
            return;
        }
        do {
            FlowNode step = (FlowNode) children.remove(index--);
            step.rewind();
            pending.addFirst(step);
        } while (index > 0 && ((FlowNode) children.get(index)).skipped);
        if (index <= 0) {
            complete(false);
        } else {
            ((FlowNode) children.get(index)).finished = false;
        }
    }

    /** Makes the flow live again after it was being taken down. */
    public void reset() {
        finishing = false;
    }

    /** Ends the flow; only the first call counts. */
    public void complete(boolean success) {
        result.onSuccess(success);
    }
}
