package app.messages;

import app.logging.EventTracker;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.text.MessageWritable;
import app.text.TextBuilder;

/** A message handed to a log line as a "{*}" argument: it is written out in full, nulls too. */
public final class MessageArg implements MessageWritable {
    public final int kind;
    public final Message2 message;

    public MessageArg(int kind, Message2 message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void writeTo(TextBuilder out) {
        message.describe(out, PrintOptions.ALL);
    }

    @Override
    public String toString() {
        return EventTracker.render(this);
    }
}
