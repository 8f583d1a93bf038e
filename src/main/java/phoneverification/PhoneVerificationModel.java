package phoneverification;

import app.verification.VerificationFlow;
import verificationapi.VerificationService;

/** A phone verification in progress: the chosen method, the active flow and what it reports. */
public final class PhoneVerificationModel {
    public final VerificationService service;
    /** Told how the active flow goes. */
    public final Object flowListener;
    public String selectedMethod;
    public VerificationFlow activeFlow;
    public String receivedCode;
    public String verifiedPhone;
    public Throwable lastError;

    public PhoneVerificationModel(VerificationService service, Object flowListener) {
        this.service = service;
        this.flowListener = flowListener;
    }
}
