package app.wrapper;

import app.network.ClientSource;

/** The client source as the payment repository's handler reads its config from. */
public final class ConfigWrapper {
    public final ClientSource clientSource;

    public ConfigWrapper(ClientSource clientSource) {
        this.clientSource = clientSource;
    }
}
