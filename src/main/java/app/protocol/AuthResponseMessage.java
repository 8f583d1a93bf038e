/*
 * Carries the sign-in acceptance as protobuf fields 2 to 14 after the id in field 1. writeTo emits
 * only the fields that are set, with nested messages as groups. readField is called by
 * MessageSupport.decode once per tag; it stores each field and returns false for unknown numbers
 * so they get skipped. describe prints every field through its toString.
 */
package app.protocol;

import app.model.Card;
import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 131: the server accepts the sign-in; it carries the permit, profile and session ids and the session's starting state. */
public final class AuthResponseMessage implements Message2 {
    public static final int ID = 131;

    public ResponseFlag flag;
    public Card authPermitId;
    public Card profileId;
    public Card sessionId;
    public Card ownerId;
    public SessionInfo sessionInfo;
    public SessionExtras extras;
    public SessionData sessionData;
    public ProfileSettings settings;
    public Message2 primaryMessage;
    public Message2 secondaryMessage;
    public List items;
    public AccountData account;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // flag is written as its ordinal, so ResponseFlag's constant order (NEW 0, CONTINUE 1,
        // RESET 2) is fixed by the wire format.
        if (flag != null) writer.writeEnum(2, flag.ordinal());
        // Each nested message becomes a group under its own field number, and the typed flag
        // passes down unchanged.
        if (authPermitId != null) writer.writeGroup(3, typed, null, authPermitId);
        if (profileId != null) writer.writeGroup(4, typed, null, profileId);
        if (sessionId != null) writer.writeGroup(5, typed, null, sessionId);
        if (ownerId != null) writer.writeGroup(6, typed, null, ownerId);
        if (sessionInfo != null) writer.writeGroup(7, typed, null, sessionInfo);
        if (extras != null) writer.writeGroup(8, typed, null, extras);
        if (sessionData != null) writer.writeGroup(9, typed, null, sessionData);
        if (settings != null) writer.writeGroup(10, typed, null, settings);
        if (primaryMessage != null) writer.writeGroup(11, typed, null, primaryMessage);
        if (secondaryMessage != null) writer.writeGroup(12, typed, null, secondaryMessage);
        // items is a repeated field: each element becomes its own group under field 13, in list
        // order, and an empty list writes nothing. Each element must be a Message2, or the cast
        // throws ClassCastException.
        if (items != null) for (Object item : items) writer.writeGroup(13, typed, null, (Message2) item);
        if (account != null) writer.writeGroup(14, typed, null, account);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // An ordinal past RESET (2) throws ArrayIndexOutOfBoundsException.
                flag = ResponseFlag.values()[reader.readInt()];
                return true;
            case 3:
                // The cast relies on the group's id naming a Card in the registry; a group of
                // another type throws ClassCastException here.
                authPermitId = (Card) reader.readMessage(registry);
                return true;
            case 4:
                profileId = (Card) reader.readMessage(registry);
                return true;
            case 5:
                sessionId = (Card) reader.readMessage(registry);
                return true;
            case 6:
                ownerId = (Card) reader.readMessage(registry);
                return true;
            case 7:
                sessionInfo = (SessionInfo) reader.readMessage(registry);
                return true;
            case 8:
                extras = (SessionExtras) reader.readMessage(registry);
                return true;
            case 9:
                sessionData = (SessionData) reader.readMessage(registry);
                return true;
            case 10:
                settings = (ProfileSettings) reader.readMessage(registry);
                return true;
            case 11:
                // Fields 11 and 12 accept any registered message, so there is no cast to a
                // narrower type.
                primaryMessage = (Message2) reader.readMessage(registry);
                return true;
            case 12:
                secondaryMessage = (Message2) reader.readMessage(registry);
                return true;
            case 13:
                // The list is made on the first field-13 tag and grows with each later one. items
                // therefore stays null when none arrive. The list is raw, so elements are not
                // checked against any type.
                if (items == null) items = new ArrayList<>();
                items.add(reader.readMessage(registry));
                return true;
            case 14:
                account = (AccountData) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("AuthResponseMessage{");
        // Collapsed options print only AuthResponseMessage{..}, without fields.
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        // Fields are joined by string concatenation, so nested messages show their toString rather
        // than a describe with nested options. printsNull is not consulted, so unset fields show
        // as null.
        out.append("flag=" + flag + ", " + "authPermitId=" + authPermitId + ", " + "profileId=" + profileId + ", " + "sessionId=" + sessionId + ", " + "ownerId=" + ownerId + ", " + "sessionInfo=" + sessionInfo + ", " + "extras=" + extras + ", " + "sessionData=" + sessionData + ", " + "settings=" + settings + ", " + "primaryMessage=" + primaryMessage + ", " + "secondaryMessage=" + secondaryMessage + ", " + "items=" + items + ", " + "account=" + account);
        out.append("}");
    }
}
