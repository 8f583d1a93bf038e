package app.chat;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

/** Chat messages waiting to go into the message store of the chat channel. */
public final class ChatMessageQueue {
    public final CopyOnWriteArrayList queue = new CopyOnWriteArrayList();
    public final Provider store;
    public final Object channel;
    public boolean sending;

    public ChatMessageQueue(Provider store, Object channel) {
        this.store = store;
        this.channel = channel;
    }
}
