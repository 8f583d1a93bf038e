/*
 * Encodes the server's session answer as protobuf fields 2 to 8 after the id field. It reads them
 * back one tag at a time from MessageSupport.decode's loop and prints them. Every field except the
 * primitive initialized is written only when set.
 */
package app.protocol;

import app.model.Card;
import app.model.UserSettings;
import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3001: the server's answer to a SessionRequest: the app status, the account, the current app version, the user settings, the theme and a push token. */
public final class ConnectionEvent implements Message2 {
    public static final int ID = 3001;

    public AppStatus result;
    public Card accountId;
    public String appVersion;
    public UserSettings userSettings;
    public boolean initialized;
    public ThemeConfig themeConfig;
    public String token;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // result goes out as its ordinal, so AppStatus's constant order is fixed by the wire
        // format and shared with the ordinal mapping in AuthResponseConsumer.
        if (result != null) writer.writeEnum(2, result.ordinal());
        if (accountId != null) writer.writeGroup(3, typed, null, accountId);
        if (appVersion != null) writer.writeStringField(4, appVersion);
        if (userSettings != null) writer.writeGroup(5, typed, null, userSettings);
        // initialized is a primitive, so unlike the nullable fields it is passed to the writer on
        // every call, false included.
        writer.writeBool(6, initialized);
        if (themeConfig != null) writer.writeGroup(7, typed, null, themeConfig);
        if (token != null) writer.writeStringField(8, token);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // An ordinal past DISABLED (5) throws ArrayIndexOutOfBoundsException.
                result = AppStatus.values()[reader.readInt()];
                return true;
            case 3:
                accountId = (Card) reader.readMessage(registry);
                return true;
            case 4:
                appVersion = reader.readString();
                return true;
            case 5:
                userSettings = (UserSettings) reader.readMessage(registry);
                return true;
            case 6:
                // Any nonzero varint reads as true, and a message that never receives field 6
                // keeps false.
                initialized = reader.readBoolean();
                return true;
            case 7:
                themeConfig = (ThemeConfig) reader.readMessage(registry);
                return true;
            case 8:
                token = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("ConnectionEvent{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        // Fields are joined by concatenation, so nested values print through their toString and
        // unset ones print as null.
        out.append("result=" + result + ", " + "accountId=" + accountId + ", " + "appVersion=" + appVersion + ", " + "userSettings=" + userSettings + ", " + "initialized=" + initialized + ", " + "themeConfig=" + themeConfig + ", " + "token=" + token);
        out.append("}");
    }
}
