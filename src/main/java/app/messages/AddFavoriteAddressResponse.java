/*
 * Holds the places the server keeps for a passenger as two parallel lists, filled by readField as
 * each field arrives, written back by writeTo after the interface's own writeTo, and turned into
 * one line of text by describe.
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
import java.util.List;

/** Message 3051 (after AddFavoriteAddressRequest's): the places the server keeps for the passenger: their ids (field 2) and names (3), one of each a place. */
public final class AddFavoriteAddressResponse implements Message2 {
    public static final int ID = 3051;

    /**
     * Ids and names pair up only by position, so both lists must keep the same length and order;
     * reading only appends, so a reused instance collects entries from each read.
     */
    public final List<Integer> placeIds = new ArrayList<>();
    public final List<String> names = new ArrayList<>();

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        for (Integer id : placeIds) writer.writeInt32(2, id);
        for (String name : names) writer.writeStringField(3, name);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2 -> placeIds.add(reader.readInt());
            case 3 -> names.add(reader.readString());
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("AddFavoriteAddressResponse{");
        // Collapsed output is AddFavoriteAddressResponse{..}; otherwise ids [7, 9] with names
        // [Home, Work] print as placeIds=[7, 9], names=[Home, Work].
        out.append(options.isCollapsed() ? ".." : "placeIds=" + placeIds + ", names=" + names);
        out.append("}");
    }
}
