package app.startup;

import flow.FlowNode;

import java.util.function.Consumer;

/**
 * Flow steps chosen by kind. Kind 2: the bottom step of a flow, which hands itself to the factory
 * to show the flow's first screen.
 */
public final class RouterNode extends FlowNode {
    public final Consumer factory;
    public final int kind;

    public RouterNode(Consumer factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public void show() {
        factory.accept(this);
    }
}
