package app.registry;

/** How the server answered a card request. */
public enum RequestStatus {
    OK,
    ERROR
}
