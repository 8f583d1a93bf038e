package app.onboarding;

import app.payment.OnboardingPresenter;

import cards.CardUseCase;

import java.util.function.Supplier;

/** Builds the wallet onboarding screen for the use case to open. */
public final class WalletOnboardingStep implements Supplier {
    public final CardUseCase useCase;

    public WalletOnboardingStep(CardUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object get() {
        return new OnboardingPresenter(useCase.router, 0);
    }
}
