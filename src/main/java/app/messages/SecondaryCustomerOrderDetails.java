package app.messages;

import app.protocol.Message2;
import app.protocol.MessageReader;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * Message 18: Order details the customer adds on confirming. TypeRegistry registers it; fields are added as callers need them:
 * the bonus the passenger adds for the driver (field 2, its amount; the app's own), or null.
 */
public final class SecondaryCustomerOrderDetails implements Message2 {
    public static final int ID = 18;

    public Long driverBonus;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (driverBonus != null) writer.writeInt64(2, driverBonus);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            driverBonus = reader.readLong();
        }
        return fieldNumber == 2;
    }
}
