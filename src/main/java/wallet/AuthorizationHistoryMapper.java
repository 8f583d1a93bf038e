package wallet;

import app.logging.EventTracker;

/** Maps the wallet's authorization (held money) transactions to history entries; wrong ones are logged. */
public final class AuthorizationHistoryMapper {
    public final EventTracker errorLogger = EventTracker.forClass(AuthorizationHistoryMapper.class);
}
