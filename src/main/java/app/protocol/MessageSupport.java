package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;

import java.io.IOException;

/** The field loop and the printing that every message shares. */
public final class MessageSupport {
    /** Read by the messages' toString before rendering; it loads this class. */
    public static int mode;

    private MessageSupport() {
    }

    /**
     * Reads fields into the message until an end-group tag or the end of the input. Fields the
     * message doesn't know are skipped; a message still lacking a required field fails.
     */
    public static void decode(Message2 message, MessageReader reader, ExpandablePanel registry) throws MessageException {
        try {
            for (int tag = reader.readTag(); tag != 0 && (tag & 7) != MessageReader.END_GROUP; tag = reader.readTag()) {
                if (!message.readField(reader, registry, tag >>> 3)) {
                    reader.skipField(tag);
                }
            }
        } catch (MessageException e) {
            throw e;
        } catch (IOException e) {
            throw new MessageException(e.toString());
        }
        if (!message.isComplete()) {
            throw new MissingFieldException(message.getClass().getSimpleName(), null);
        }
    }

    /** Appends the message's description with the default options. */
    public static void print(Message2 message, TextBuilder out) {
        message.describe(out, PrintOptions.DEFAULT);
    }
}
