package app.cardsource;

/** The server calls for saved cards. */
public interface CardApi {
}
