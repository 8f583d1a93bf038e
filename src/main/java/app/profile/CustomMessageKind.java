package app.profile;

/** What a custom message of the profile edit screen carries (InnerMessage kind); dispatched on the ordinal. */
public enum CustomMessageKind {
    /** Payload: a PlaceUpdate for the referral field. */
    REFERRAL_CODE,
    /** Payload: the MessageBody of a receipt to show. */
    RECEIPT,
    /** Payload: the text of a message to show. */
    MESSAGE,
    /** No payload: the attention dialog. */
    ATTENTION,
    /** Payload: the IdType to explain, or null. */
    ID_TYPE
}
