/*
 * Holds one order draft as its only field. writeTo emits what Message2's default writeTo writes,
 * then the draft as group field 2. readField sets the draft when the reader hands it field 2 and
 * reports any other number as not handled. describe prints the draft, or a short marker when the
 * options ask for collapsed output.
 */
package app.messages;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.ArrayList;

/** Message 917, made by MessageFactory3(25): Asks the server about an order draft (its arrival estimate); a newer one replaces those still waiting. */
public final class ItineraryRequest implements Message2 {
    public static final int ID = 917;

    /** The order draft (field 2). */
    public Itinerary itinerary;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // A null draft is left out, so a message read back from that output keeps itinerary null;
        // when typed, Itinerary.class is passed as the group's expected class.
        if (itinerary != null) writer.writeGroup(2, typed, typed ? Itinerary.class : null, itinerary);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The cast assumes the nested message read for field 2 is an Itinerary; any other
                // type fails with ClassCastException.
                itinerary = (Itinerary) reader.readMessage(registry);
                return true;
            default:
                // Returning false tells the reader this message does not know the field, and
                // itinerary stays as it was.
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        // Collapsed output is just ItineraryRequest{..}; otherwise the draft's own toString is
        // used, which prints null when the draft is unset.
        out.append("ItineraryRequest{").append(options.isCollapsed() ? "..}" : "itinerary=" + itinerary + "}");
    }
}
