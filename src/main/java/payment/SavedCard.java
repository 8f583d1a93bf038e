/*
 * Wraps a card's AppSettings and derives its display strings. These are an expiry key from month
 * and year, a label of brand code plus masked last digits, and a title that puts the card type
 * before that label. Equality rests on the settings id alone: equals and hashCode both read it.
 * Two holders with the same id but different masked numbers or expiry dates are therefore equal.
 */
package payment;

import base.ValueHolder;

import app.util.CollectionUtils;

import model.CardBrand;

import app.registry.CardStatus;
import registry.CardType;

import app.dispatch.CacheHelpers;

public final class SavedCard extends ValueHolder {
    public final String expiryDate;
    public final String maskedNumber;

    /**
     * str becomes maskedNumber and str2 becomes expiryDate; appSettings goes to ValueHolder and is
     * read back through value.
     */
    public SavedCard(AppSettings appSettings, String str, String str2) {
        super(appSettings);
        this.maskedNumber = str;
        this.expiryDate = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SavedCard) {
            // The other card's id is the receiver, so a null id on that side throws
            // NullPointerException; objects that are not a SavedCard fall back to
            // ValueHolder.equals.
            return ((AppSettings) ((SavedCard) obj).value).id.equals(((AppSettings) this.value).id);
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return ((AppSettings) this.value).id.hashCode();
    }

    public final String getLocationKey() {
        AppSettings appSettings = (AppSettings) this.value;
        String str = appSettings.expiryMonth;
        String str2 = appSettings.expiryYear;
        // Returns null unless both month and year have text. Example: month "04" and year "27"
        // give "04/27".
        if (!CollectionUtils.hasText(str) || !CollectionUtils.hasText(str2)) {
            return null;
        }
        return CacheHelpers.concat3(str, "/", str2);
    }

    /** The card's settings (payment.AppSettings), the value this holder wraps. */
    public final Object getSettings() {
        return this.value;
    }

    public final boolean isAcceptedPending() {
        return ((AppSettings) this.value).status == CardStatus.ACCEPTED_PENDING;
    }

    public final String getBrandLabel() {
        AppSettings appSettings = (AppSettings) this.value;
        String str2 = null;
        CardType cardType = appSettings.cardType;
        CardBrand brand;
        // With no card type, or no brand for its code, the prefix stays null and only the masked
        // digits are returned.
        if (cardType != null) {
            brand = CardBrand.fromCode(cardType.code);
        } else {
            brand = null;
        }
        if (brand != null) {
            // Each known ordinal maps to a short code; ordinal 11 and any ordinal past 12 use the
            // enum's own toString.
            switch (brand.ordinal()) {
                case 0:
                    str2 = "VISA";
                    break;
                case 1:
                    str2 = "MC";
                    break;
                case 2:
                    str2 = "AMEX";
                    break;
                case 3:
                    str2 = "DISC";
                    break;
                case 4:
                    str2 = "JCB";
                    break;
                case 5:
                    str2 = "CARTE";
                    break;
                case 6:
                    str2 = "DINR";
                    break;
                case 7:
                    str2 = "LASER";
                    break;
                case 8:
                    str2 = "MSTR";
                    break;
                case 9:
                    str2 = "SOLO";
                    break;
                case 10:
                    str2 = "SWTCH";
                    break;
                case 11:
                default:
                    str2 = brand.toString();
                    break;
                case 12:
                    str2 = "BELKART";
                    break;
            }
        }
        String masked = CacheHelpers.concat("* ", appSettings.lastDigits);
        if (str2 == null) {
            return masked;
        }
        // Example: a brand mapped to "VISA" with last digits "1234" gives "VISA * 1234".
        return CacheHelpers.concat3(str2, " ", masked);
    }

    public final String getTitle() {
        CardType cardType = ((AppSettings) this.value).cardType;
        // The card type name has underscores shown as spaces and uses an empty prefix when there
        // is no type. The " " separator is always inserted.
        return CacheHelpers.concat3(cardType != null ? cardType.toString().replace('_', ' ') : "", " ", getBrandLabel());
    }

    public final String getLast4Label() {
        // Same text as the suffix of getBrandLabel, without any brand prefix.
        return CacheHelpers.concat("* ", ((AppSettings) this.value).lastDigits);
    }
}
