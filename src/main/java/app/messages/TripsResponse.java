/*
 * Holds one page of the passenger's past bookings: readField appends every field-2 entry to orders
 * in arrival order, and writeTo emits them back as repeated field-2 groups after the interface's
 * default writeTo.
 */
package app.messages;

import app.printing.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 3020 (the id after TripsRequest's): the server's reply to a TripsRequest: the bookings of the page (field 2), newest first. */
public final class TripsResponse implements OrderHistoryResponse {
    public static final int ID = 3020;

    /**
     * Null until the first field 2 arrives, so a reply without bookings leaves it null, not empty.
     */
    public List<Booking> orders;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        OrderHistoryResponse.super.writeTo(writer, typed, expectedClass);
        if (orders != null) for (Booking order : orders) writer.writeGroup(2, typed, Booking.class, order);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        // Created on first use here; later field-2 entries append to the same list.
        if (orders == null) orders = new ArrayList<>();
        orders.add((Booking) reader.readMessage(registry));
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("TripsResponse{");
        // String concatenation prints a null list as "null".
        out.append(options.isCollapsed() ? ".." : "orders=" + orders);
        out.append("}");
    }
}
