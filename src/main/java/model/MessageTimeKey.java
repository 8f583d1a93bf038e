package model;

import java.util.Objects;

import app.model.Card;

/** Identifies a chat message for its read time: the message id and the server's time of it. */
public final class MessageTimeKey {
    public Long timeExternal;
    public Card messageId;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessageTimeKey)) {
            return false;
        }
        MessageTimeKey key = (MessageTimeKey) other;
        return Objects.equals(timeExternal, key.timeExternal) && Objects.equals(messageId, key.messageId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeExternal, messageId);
    }
}
