package app.cardsource;

/** The settings the saved cards follow. */
public interface CardSettings {
}
