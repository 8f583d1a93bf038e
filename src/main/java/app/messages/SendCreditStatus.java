/*
 * Lists five status constants with integer codes 0 to 4, starting with SUCCESS at 0.
 */
package app.messages;

public enum SendCreditStatus {
    SUCCESS(0),
    FAILED_UNKNOWN(1),
    INSUFFICIENT_FUNDS(2),
    TRANSFER_FORBIDDEN_BY_COMPANY(3),
    RECIPIENT_NOT_FOUND(4);

    public final int code;

    SendCreditStatus(int code) {
        this.code = code;
    }
}
