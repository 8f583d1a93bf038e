package cards;

/** Makes the card of a saved payment profile. */
public interface CardFactory {
    Object build(String cardId, String externalId);
}
