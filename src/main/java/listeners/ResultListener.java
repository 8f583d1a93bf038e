package listeners;

import sockets.WarmupConnector;

/** Told an operation's result, by kind: 20 ends a connector's warmup once the network is reachable. */
public final class ResultListener {
    public final Object target;
    public final int kind;

    public ResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onResult(Object result) {
        if (kind != 20) {
            throw new IllegalStateException("Unknown ResultListener kind " + kind);
        }
        if (Boolean.TRUE.equals(result)) {
            ((WarmupConnector) target).onReachable();
        }
    }
}
