package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3013: the installation the server gives: the answer to a code check (AuthRequest), with its result (OK: the installation to sign in with), or with a refused sign-in. Only the fields the app reads are known. */
public final class InstallRequest implements Message2 {
    public static final int ID = 3013;

    public app.protocol.ResultCode result;
    public Card installation;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (result != null) writer.writeEnum(2, result.ordinal());
        if (installation != null) writer.writeGroup(3, typed, null, installation);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                result = app.protocol.ResultCode.values()[reader.readInt()];
                return true;
            case 3:
                installation = (Card) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

}
