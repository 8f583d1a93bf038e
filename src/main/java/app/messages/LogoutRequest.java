/*
 * Holds two optional Card values, sessionId as field 2 and permitId as field 3. writeTo emits the
 * default Message2 data, then whichever of the two is non-null. readField sets each one from the
 * reader by its field number. describe prints both, or only a collapsed marker.
 */
package app.messages;

import app.model.Card;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3017: ends the session given by sessionId, or every session of the installation given by permitId. */
public final class LogoutRequest implements Message2 {
    public static final int ID = 3017;

    public Card sessionId;
    public Card permitId;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // Both groups pass null as the expected class even when typed, and an unset Card is
        // omitted entirely rather than written empty.
        if (sessionId != null) writer.writeGroup(2, typed, null, sessionId);
        if (permitId != null) writer.writeGroup(3, typed, null, permitId);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // If the nested message read here is not a Card, the cast throws
                // ClassCastException; the same holds for field 3 below.
                sessionId = (Card) reader.readMessage(registry);
                return true;
            case 3:
                permitId = (Card) reader.readMessage(registry);
                return true;
            default:
                // Unknown field numbers return false so the caller treats them as not handled;
                // neither Card changes.
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("LogoutRequest{");
        // When collapsed, the method returns right after LogoutRequest{..} and prints neither
        // value.
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("sessionId=" + sessionId + ", " + "permitId=" + permitId);
        out.append("}");
    }
}
