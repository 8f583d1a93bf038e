package verificationcallbacks;

/** Told when a verification fails. */
public interface VerificationCallback {
    void onVerificationFailed(Throwable error);
}
