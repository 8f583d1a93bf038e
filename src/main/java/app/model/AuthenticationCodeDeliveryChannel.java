package app.model;

/** How the server delivers a sign-in code: by SMS, by a voice call, by e-mail, or by a flash call. */
public enum AuthenticationCodeDeliveryChannel {
    SMS,
    CALL,
    EMAIL,
    FLASH_CALL
}
