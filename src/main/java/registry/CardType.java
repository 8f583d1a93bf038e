package registry;

import java.util.Objects;

/** A saved card's type as the server names it (for example "VISA" or "MASTERCARD"); code is that name. */
public final class CardType {
    public final String code;

    public CardType(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CardType && Objects.equals(code, ((CardType) obj).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public String toString() {
        return code;
    }
}
