package phoneverification;

import verificationcallbacks.VerificationCallback;

/** Kind 2 notes a failed verification on the model and drops its active flow for the fallback. */
public final class VerificationListener implements VerificationCallback {
    private final Object target;
    private final int kind;

    public VerificationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onVerificationFailed(Throwable error) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        PhoneVerificationModel model = (PhoneVerificationModel) target;
        model.lastError = error;
        if (model.activeFlow != null) {
            model.activeFlow = model.activeFlow.fallback;
        }
    }
}
