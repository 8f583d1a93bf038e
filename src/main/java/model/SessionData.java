package model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.text.TextBuilder;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;

/** Base of messages that carry session data; a subclass writes its id, then these fields and its own. */
public abstract class SessionData implements Message2 {

    /** The signed-in user's identity (phone), when this level carries it; absent until set. */
    public String identity;

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean withTypes, Class targetClass) throws IOException {
        if (targetClass != null && !targetClass.isInstance(this)) {
            throw new RuntimeException(getClass() + " does not extends " + targetClass);
        }
        writer.writeEnum(1, getId());
        writeFields(writer, withTypes, targetClass);
    }

    /** Writes the fields of this level; it has none known. */
    public void writeFields(MultiRoleWrapper writer, boolean withTypes, Class targetClass) throws IOException {
    }

    /** Describes the fields of this level, without a name or braces; it has none known. */
    @Override
    public void describe(TextBuilder out, PrintOptions options) {
    }
}
