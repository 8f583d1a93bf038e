package app.order;

import app.analytics.NodeHost;

import app.startup.RouterNode;

import flow.FlowNode;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Hosts a single router node and dismisses the nodes shown above it when finished.
 */
public final class RootFlow extends NodeHost {
    public final RouterNode router;
    public boolean finished;

    public RootFlow(Consumer factory) {
        router = new RouterNode(factory, 2);
        ((ArrayList) children).add(router);
        router.host = this;
    }

    /** Shows the flow: its router opens the flow's first screen. */
    public final void show() {
        router.show();
    }

    /** The flow ended (its last step done, or left from its first page): its result goes out, and the steps' pages close. */
    @Override
    public void complete(boolean success) {
        super.complete(success);
        finish();
    }

    /**
     * Finish this flow.
     */
    public final void finish() {
        // Guard makes finish run once; later calls do nothing, even after nodes above the router
        // change.
        if (!finished) {
            finished = true;
            finishing = true;
            FlowNode node;
            // Every node above the router is dismissed, walking up through each node's host,
            // before the router itself finishes.
            for (node = nodeAbove(router); node != null; node = node.host.nodeAbove(node)) {
                node.dismiss();
            }
            router.finish();
            complete(true);
        }
    }
}
