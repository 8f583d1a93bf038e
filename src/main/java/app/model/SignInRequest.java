/*
 * Message 3011 carrying the stored installation and key material as nested messages. writeTo emits
 * fields 2 to 7 in order, skipping each field that is null. readField decodes them back by number
 * through the registry and casts each nested result to its field's type. describe prints every
 * field, or only the collapsed marker.
 */
package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3011: signs in with the installation id and the keys kept from the last session. */
public final class SignInRequest implements Message2 {
    public static final int ID = 3011;

    public Card installation;
    /**
     * A boxed Boolean, so null means not sent: writeTo then skips field 3, and a read sets it to
     * true or false.
     */
    public Boolean autoReconnect;
    public Card clientKey;
    public Card signingKey;
    /**
     * Held as a CancelDetails, so field 6 must decode to that type; any other message the registry
     * yields makes the cast in readField throw ClassCastException.
     */
    public CancelDetails accountId;
    public Card clientSecret;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (installation != null) writer.writeGroup(2, typed, null, installation);
        if (autoReconnect != null) writer.writeBool(3, autoReconnect);
        if (clientKey != null) writer.writeGroup(4, typed, null, clientKey);
        if (signingKey != null) writer.writeGroup(5, typed, null, signingKey);
        if (accountId != null) writer.writeGroup(6, typed, null, accountId);
        if (clientSecret != null) writer.writeGroup(7, typed, null, clientSecret);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // Each nested field takes whatever message readMessage builds from the registry,
                // and a repeated field number replaces the earlier value.
                installation = (Card) reader.readMessage(registry);
                return true;
            case 3:
                autoReconnect = reader.readBoolean();
                return true;
            case 4:
                clientKey = (Card) reader.readMessage(registry);
                return true;
            case 5:
                signingKey = (Card) reader.readMessage(registry);
                return true;
            case 6:
                accountId = (CancelDetails) reader.readMessage(registry);
                return true;
            case 7:
                clientSecret = (Card) reader.readMessage(registry);
                return true;
            default:
                // Returns false for any number outside 2 to 7, telling the caller this message
                // does not take that field.
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("SignInRequest{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("installation=" + installation + ", " + "autoReconnect=" + autoReconnect + ", " + "clientKey=" + clientKey + ", " + "signingKey=" + signingKey + ", " + "accountId=" + accountId + ", " + "clientSecret=" + clientSecret);
        out.append("}");
    }
}
