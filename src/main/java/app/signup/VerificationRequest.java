package app.signup;

import app.model.ContactType;

/** What a verification code is requested for: the phone number, and the channel (PHONE: SMS, EMAIL: e-mail). */
public final class VerificationRequest {
    public final String phone;
    public final ContactType channel;

    public VerificationRequest(String phone, ContactType channel) {
        this.phone = phone;
        this.channel = channel;
    }
}
