package app.config;

/** Session state of the client that turns stale when no server can be reached. */
public interface ClientConfig {
    /** Called after a dial round in which no url connected. */
    void invalidate();
}
