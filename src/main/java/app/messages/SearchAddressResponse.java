/*
 * Carries search results as three parallel lists, where index i of each list describes the same
 * place. Writing emits every id, then every title, then every point as repeated fields; reading
 * appends each occurrence in arrival order, so the lists line up only if the sender kept them
 * equal in length.
 */
package app.messages;

import app.model.CancelDetails;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 3041 (after SearchAddressRequest's): the places found, best first: their ids (field 2), titles (3) and points (4), one of each a place. */
public final class SearchAddressResponse implements Message2 {
    public static final int ID = 3041;

    public final List<String> placeIds = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<CancelDetails> points = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (String id : placeIds) writer.writeStringField(2, id);
        for (String title : titles) writer.writeStringField(3, title);
        // Passes CancelDetails as the expected class only in typed mode; untyped writes pass null.
        for (CancelDetails point : points) writer.writeGroup(4, typed, typed ? CancelDetails.class : null, point);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> placeIds.add(reader.readString());
            case 3 -> titles.add(reader.readString());
            // The cast throws ClassCastException if the registry decodes field 4 as another
            // message type.
            case 4 -> points.add((CancelDetails) reader.readMessage(registry));
            default -> {
                // Any field other than 2 to 4 returns false, leaving it to the caller.
                return false;
            }
        }
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("SearchAddressResponse{");
        out.append(options.isCollapsed() ? ".." : "placeIds=" + placeIds + ", titles=" + titles + ", points=" + points);
        out.append("}");
    }
}
