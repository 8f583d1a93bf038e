package app.protocol;

/** Makes a new, empty message of one type; the registry holds one per type id. */
public interface MessageCreator {
    Message2 create();
}
