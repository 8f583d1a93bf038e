package app.passenger.events;

/** Loads the price quote of an order draft through the quote service (SourceSupplier kind 0). */
public final class QuoteLoader {
    public final Service service;

    public QuoteLoader(Service service) {
        this.service = service;
    }

    /** The quote service: the session settings and the API client that asks for quotes. */
    public static final class Service {
        public final Settings settings;
        public final Object client;

        public Service(Settings settings, Object client) {
            this.settings = settings;
            this.client = client;
        }
    }

    /** Settings holding the store of the current session. */
    public static final class Settings {
        public final SessionStore store;

        public Settings(SessionStore store) {
            this.store = store;
        }
    }

    /** Gives the session in use. */
    public interface SessionStore {
        Session current();
    }

    /** A session, known by its id. */
    public interface Session {
        String id();
    }
}
