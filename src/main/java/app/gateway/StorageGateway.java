package app.gateway;

/** The session's gateway to its stored data, one for the session component. */
public final class StorageGateway {
}
