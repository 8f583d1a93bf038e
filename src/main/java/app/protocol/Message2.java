package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/**
 * A message of the server protocol. On the wire it is a list of protobuf fields whose field 1 (a varint)
 * is the message's type id; a nested message is a group that also begins with its id. The defaults
 * serve a message without fields of its own.
 */
public interface Message2 {

    /** The type id, written as field 1. */
    int getId();

    /** Writes field 1 and the fields; a set expectedClass must be this message's class. */
    default void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        if (expectedClass != null && !expectedClass.equals(getClass())) {
            throw new RuntimeException(getClass() + " does not extends " + expectedClass);
        }
        writer.writeEnum(1, getId());
    }

    /** Reads the fields that follow the id, up to the end of the group or of the input. */
    default void mergeFrom(MessageReader reader, ExpandablePanel registry) throws IOException {
        MessageSupport.decode(this, reader, registry);
    }

    /** Reads one field; false leaves an unknown field to be skipped. */
    default boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        return false;
    }

    /** Whether every required field is set. */
    default boolean isComplete() {
        return true;
    }

    /** Describes the message as text: Name{field=value, ...}, required fields marked with '*'. */
    default void describe(TextBuilder out, PrintOptions options) {
        out.append(getClass().getSimpleName());
        out.append(options.isCollapsed() ? "{..}" : "{}");
    }

    /** Appends the whole description. */
    default TextBuilder appendTo(TextBuilder out) {
        MessageSupport.print(this, out);
        return out;
    }
}
