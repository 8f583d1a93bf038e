/*
 * Carries message 3014's four optional fields to and from the wire: writeTo puts each non-null one
 * under its field number (tripKey 2, installation 3, route 4, token 5), readField fills them back
 * from the same numbers, and describe prints them for logs.
 */
package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;

/** Message 3014: the request for a verification code (phone, channel, input), sent once the session is signed in. */
public final class TripRequest implements Message2 {
    public static final int ID = 3014;

    public String tripKey;
    public Card installation;
    public model.VerificationChannel route;
    public String token;

    public TripRequest() {
    }

    /**
     * Sets only tripKey; the other fields stay null and so are left off the wire until they are
     * set.
     */
    public TripRequest(String tripKey) {
        this.tripKey = tripKey;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (tripKey != null) writer.writeStringField(2, tripKey);
        // installation goes out as a nested group with a null expected class, and comes back
        // through readMessage with the registry, cast to Card.
        if (installation != null) writer.writeGroup(3, typed, null, installation);
        if (route != null) writer.writeEnum(4, route.ordinal());
        if (token != null) writer.writeStringField(5, token);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                tripKey = reader.readString();
                return true;
            case 3:
                installation = (Card) reader.readMessage(registry);
                return true;
            case 4:
                // route travels as its enum ordinal; a number outside VerificationChannel's range
                // throws ArrayIndexOutOfBoundsException here.
                route = model.VerificationChannel.values()[reader.readInt()];
                return true;
            case 5:
                token = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("TripRequest{");
        // With collapsed options only "TripRequest{..}" is printed, with no field values.
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("tripKey=" + tripKey + ", " + "installation=" + installation + ", " + "route=" + route + ", " + "token=" + token);
        out.append("}");
    }
}
