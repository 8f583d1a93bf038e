/*
 * Handles a BaseCombiner's stream callbacks. Mode 0 records each value in the node's lastValue,
 * which NodePredicate's default mode compares against. Any other mode treats the value as a
 * Throwable and logs it through the node's tracker, which must be an EventTracker, naming the
 * node's concrete class.
 */
package app.inappmessaging;

import app.stream.BaseCombiner;

import app.logging.EventTracker;

import io.reactivex.rxjava3.functions.Consumer;

public final class NodeConsumer implements Consumer {
    public final int mode;
    public final BaseCombiner node;

    public NodeConsumer(BaseCombiner baseCombiner, int i) {
        this.mode = i;
        this.node = baseCombiner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.node.lastValue = obj;
                return;
            default:
                Throwable th = (Throwable) obj;
                BaseCombiner baseCombiner = this.node;
                ((EventTracker) baseCombiner.tracker).logError("Method onError was invoked in StreamNode. Class = ".concat(baseCombiner.getClass().getName()), th);
                return;
        }
    }
}
