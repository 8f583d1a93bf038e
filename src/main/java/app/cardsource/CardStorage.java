package app.cardsource;

/** Where the saved cards are kept on the device. */
public interface CardStorage {
}
