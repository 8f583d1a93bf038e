package model;

import java.util.List;

/** The verification types offered, in the order to try them. */
public final class VerificationOptions {
    public final List<PhoneVerificationType> types;

    public VerificationOptions(List<PhoneVerificationType> types) {
        this.types = types;
    }
}
