package app.startup;

import flow.FlowNode;

import java.util.function.Consumer;

/**
 * Flow steps chosen by kind. Kind 2: the bottom step of a flow: shown, it hands the flow's result
 * (true when it ended normally) to the listener and starts the flow's first step.
 */
public final class RouterNode extends FlowNode {
    /** The listener of the flow's result. */
    public final Consumer factory;
    public final int kind;

    public RouterNode(Consumer factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public void show() {
        host.result.subscribe(factory::accept);
        host.pushNext();
    }
}
