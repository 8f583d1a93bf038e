package flows;

import io.reactivex.rxjava3.functions.Action;

/** An action on a flow; kind 13 moves the flow on to its next step. */
public final class StepAction implements Action {
    public final FlowRunner runner;
    public final int kind;

    public StepAction(FlowRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 13) {
            throw new IllegalArgumentException("StepAction: unknown kind " + kind);
        }
        runner.step++;
    }
}
