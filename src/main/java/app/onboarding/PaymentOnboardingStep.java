package app.onboarding;

import app.payment.OnboardingPresenter;

import cards.CardUseCase;

import java.util.function.Supplier;

/** Builds the payment onboarding screen (the safety step, mode 1) for the use case to open. kind is the caller's step. */
public final class PaymentOnboardingStep implements Supplier {
    public final CardUseCase useCase;
    public final int kind;

    public PaymentOnboardingStep(CardUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new OnboardingPresenter(useCase.router, 1);
    }
}
