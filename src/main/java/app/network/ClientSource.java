package app.network;

import app.providers.Entries;

/**
 * The signed-in user's client bindings (dispatch, fare and account sources and the like), by the
 * entry number the payment graph reads them with. The session puts them in when it builds the
 * user component.
 */
public final class ClientSource extends Entries {
}
