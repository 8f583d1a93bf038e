package app.messages;

import app.domain.Command;

/** A command wrapped for sending over the processor's connection. */
public final class OutgoingMessage {
    public final Command command;

    public OutgoingMessage(Command command) {
        this.command = command;
    }

    @Override
    public String toString() {
        return "OutgoingMessage(" + command + ")";
    }
}
