package app.payment.flow;

/** What a step of a sign-up or payment flow reports to when its screen ends, chosen by kind; target is the screen that set it, if any. */
public final class FlowStepHandler {
    public final Object target;
    public final int kind;

    public FlowStepHandler(int kind) {
        this(null, kind);
    }

    public FlowStepHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
