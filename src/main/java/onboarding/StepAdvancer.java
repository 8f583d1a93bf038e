/*
 * Forwards a step controller's event to OnboardingFlow: kind 0 moves to the next step, and any
 * other kind moves back one step.
 */
package onboarding;

import io.reactivex.rxjava3.functions.Consumer;

public final class StepAdvancer implements Consumer {
    public final OnboardingFlow flow;
    public final int kind;

    public StepAdvancer(final OnboardingFlow flow, final int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public void accept(final Object event) {
        switch (kind) {
            case 0:
                flow.advanceStep();
                break;
            default:
                OnboardingFlow target = flow;
                int step = target.currentStep;
                // Going back stops at step 0, so nothing happens at step 0 or at -1, when no step
                // is shown.
                if (step > 0) {
                    step--;
                    target.showStep(step);
                }
                break;
        }
    }
}
