package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.Objects;

/** Message 5: An id of an order, a driver, a wallet or another record, as the server names it. TypeRegistry registers it; fields are added as callers need them. */
public final class Card implements Message2 {
    public static final int ID = 5;

    /** The id as the server writes it (field 2). */
    public String value;

    public Card() {
    }

    public Card(String value) {
        this.value = value;
    }

    /** The id for a stored string, or null when there is none. */
    public static Card of(String value) {
        return value == null ? null : new Card(value);
    }

    @Override
    public int getId() {
        return ID;
    }

    /** A copy of this id. */
    public Card copy() {
        return new Card(value);
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        if (value != null) writer.writeStringField(2, value);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) return false;
        value = reader.readString();
        return true;
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("Card{").append(options.isCollapsed() ? "..}" : "value=" + value + "}");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Card && Objects.equals(value, ((Card) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    /** The id itself, as stored in preferences. */
    @Override
    public String toString() {
        return value;
    }
}
