package app.ui.panel;

import app.protocol.Message2;
import app.protocol.MessageException;

/** The message registry that readers are handed: it makes a new message for a type id. */
public abstract class ExpandablePanel {
    public abstract Message2 create(int id) throws MessageException;

    /** As the socket's current config (app.socket.SocketConfig.current): the app name it signs in with. */
    public Object holder;
    /** As the socket's current config: the app's build number. */
    public Object root;
}
