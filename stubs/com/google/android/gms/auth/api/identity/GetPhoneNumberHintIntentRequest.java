package com.google.android.gms.auth.api.identity;

/**
 * Stand-in for Play services' phone number hint request (play-services-auth is not on the class
 * path): a request with no options.
 */
public final class GetPhoneNumberHintIntentRequest {
    private GetPhoneNumberHintIntentRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public GetPhoneNumberHintIntentRequest build() {
            return new GetPhoneNumberHintIntentRequest();
        }
    }
}
