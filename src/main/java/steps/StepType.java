package steps;

/** The onboarding steps a passenger can be shown: the welcome step and the wallet-safety step. */
public enum StepType {
    WELCOME,
    WALLET_SAFETY
}
