/*
 * Message 3015 with no fields of its own: writeTo adds nothing after the Message2 default it
 * calls, so only the message's identity is written.
 */
package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3015: the route a TripRequest is about; its fields are not known. */
public final class TripRoute implements Message2 {
    public static final int ID = 3015;


    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        // Nothing follows, as the class declares no fields to write.
        Message2.super.writeTo(writer, typed, expectedClass);
    }

}
