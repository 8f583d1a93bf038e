package app.user;

import app.network.ClientSource;

/** The signed-in user's part of the graph: the client bindings the payment graph reads. */
public final class UserComponent {
    public final ClientSource clientSource;

    public UserComponent(ClientSource clientSource) {
        this.clientSource = clientSource;
    }
}
