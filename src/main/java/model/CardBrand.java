package model;

/**
 * Brands of a saved card as the server names its card type. SavedCard labels them by ordinal, so
 * the order here is fixed.
 */
public enum CardBrand {
    VISA,
    MASTERCARD,
    AMEX,
    DISCOVER,
    JCB,
    CARTE_BLANCHE,
    DINERS_CLUB,
    LASER,
    MAESTRO,
    SOLO,
    SWITCH,
    UNKNOWN,
    BELKART;

    /** The brand whose name equals the code, ignoring case; null for a null or unknown code. */
    public static CardBrand fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (CardBrand brand : values()) {
            if (brand.name().equalsIgnoreCase(code)) {
                return brand;
            }
        }
        return null;
    }
}
