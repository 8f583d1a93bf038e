/*
 * Lists two price error kinds, with integer codes 1 and 2.
 */
package app.messages;

public enum PriceErrorType {
    WRONG_PRICE(1),
    NO_FUNDS(2);

    public final int code;

    PriceErrorType(int code) {
        this.code = code;
    }
}
