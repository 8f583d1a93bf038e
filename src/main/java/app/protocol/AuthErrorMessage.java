/*
 * Writes and reads the sign-in refusal as protobuf fields after the shared id field. writeTo emits
 * field 1 through Message2's default and then each field that is set; readField fills one field
 * per call from MessageSupport.decode's loop; describe prints the fields. Fields 2 to 5 hold the
 * reason, the pending install, the error data and the app version.
 */
package app.protocol;

import app.model.InstallRequest;
import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 132: the server refuses the sign-in, with the reason and, for a redirect, the app version to move to. */
public final class AuthErrorMessage implements Message2 {
    public static final int ID = 132;

    public AuthErrorReason reason;
    public InstallRequest pendingInstall;
    public String errorData;
    public String appVersion;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // The reason travels as its ordinal, so the order of AuthErrorReason's constants is part
        // of the wire format, and reordering them would change what each number means.
        if (reason != null) writer.writeEnum(2, reason.ordinal());
        if (pendingInstall != null) writer.writeGroup(3, typed, null, pendingInstall);
        if (errorData != null) writer.writeStringField(4, errorData);
        if (appVersion != null) writer.writeStringField(5, appVersion);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // An ordinal beyond the last constant makes values()[...] throw
                // ArrayIndexOutOfBoundsException.
                reason = AuthErrorReason.values()[reader.readInt()];
                return true;
            case 3:
                pendingInstall = (InstallRequest) reader.readMessage(registry);
                return true;
            case 4:
                errorData = reader.readString();
                return true;
            case 5:
                appVersion = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("AuthErrorMessage{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("reason=" + reason + ", " + "pendingInstall=" + pendingInstall + ", " + "errorData=" + errorData + ", " + "appVersion=" + appVersion);
        out.append("}");
    }
}
