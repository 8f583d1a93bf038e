package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/**
 * Message 3090 (the app's own, as its field): keeps the passenger's default tip (field 2, the share of the fare, e.g.
 * 0.1) at the server, replacing the one kept before; the server gives it back in its user settings (UserSettings field 4).
 */
public final class SetDefaultTipRequest implements Message2 {
    public static final int ID = 3090;

    public double tip;

    public SetDefaultTipRequest() {
    }

    public SetDefaultTipRequest(double tip) {
        this.tip = tip;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeDouble(2, tip);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        tip = reader.readDouble();
        return true;
    }
}
