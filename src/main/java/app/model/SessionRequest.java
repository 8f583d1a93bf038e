/*
 * Message 3010 as public fields that writeTo encodes and readField fills back one field number at
 * a time, both sharing one numbering from 2 to 8, with the installation id nested as a Card.
 * describe turns the fields into text, or only a collapsed marker when the print options ask for
 * it.
 */
package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

/** Message 3010: opens the session: the host, app, client, time zone, tags and the stored installation id. */
public final class SessionRequest implements Message2 {
    public static final int ID = 3010;

    public String host;
    public String appName;
    public String clientInfo;
    public String timeZone;
    /**
     * A raw list of String tags. Null and empty both write nothing, and an element that is not a
     * String fails the cast in writeTo.
     */
    public List tags;
    public Card installationId;
    /**
     * This field is primitive, so unlike the others it has no absent state, and writeTo always
     * emits field 8, false included.
     */
    public boolean fresh;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (host != null) writer.writeStringField(2, host);
        if (appName != null) writer.writeStringField(3, appName);
        if (clientInfo != null) writer.writeStringField(4, clientInfo);
        if (timeZone != null) writer.writeStringField(5, timeZone);
        // Tags are a repeated field: each one goes out as its own field 6 entry, in list order.
        if (tags != null) for (Object item : tags) writer.writeStringField(6, (String) item);
        if (installationId != null) writer.writeGroup(7, typed, null, installationId);
        writer.writeBool(8, fresh);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                host = reader.readString();
                return true;
            case 3:
                appName = reader.readString();
                return true;
            case 4:
                clientInfo = reader.readString();
                return true;
            case 5:
                timeZone = reader.readString();
                return true;
            case 6:
                // The list is created on the first tag read, so a message without field 6 keeps
                // tags null. Each further field 6 appends rather than replaces.
                if (tags == null) tags = new ArrayList<>();
                tags.add(reader.readString());
                return true;
            case 7:
                installationId = (Card) reader.readMessage(registry);
                return true;
            case 8:
                fresh = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("SessionRequest{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("host=" + host + ", " + "appName=" + appName + ", " + "clientInfo=" + clientInfo + ", " + "timeZone=" + timeZone + ", " + "tags=" + tags + ", " + "installationId=" + installationId + ", " + "fresh=" + fresh);
        out.append("}");
    }
}
