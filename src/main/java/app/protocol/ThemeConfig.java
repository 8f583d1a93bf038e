/*
 * Holds two repeated colour lists and two optional single colours as int fields 2 to 5. writeTo
 * emits one field-2 or field-3 entry per list element and the singles only when set. readField
 * rebuilds each list by appending one value per incoming entry, so a list that arrives with no
 * entries stays null rather than empty. equals and hashCode compare all four fields by value.
 */
package app.protocol;

import app.printing.PrintOptions;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Message 3007: the app's theme colours the server sends with a ConnectionEvent. */
public final class ThemeConfig implements Message2 {
    public static final int ID = 3007;

    public List primaryColors;
    public List secondaryColors;
    public Integer contentOnPrimaryColor;
    public Integer contentOnSecondaryColor;

    /**
     * A null list and an empty list are not equal here, because Objects.equals compares them
     * directly.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ThemeConfig)) return false;
        ThemeConfig o = (ThemeConfig) other;
        return Objects.equals(primaryColors, o.primaryColors) && Objects.equals(secondaryColors, o.secondaryColors)
                && Objects.equals(contentOnPrimaryColor, o.contentOnPrimaryColor) && Objects.equals(contentOnSecondaryColor, o.contentOnSecondaryColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primaryColors, secondaryColors, contentOnPrimaryColor, contentOnSecondaryColor);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        // Each element is cast to Integer, so a list holding another type fails with
        // ClassCastException and a null element fails on unboxing; primaryColors [10, 20] becomes
        // two field-2 entries, 10 then 20.
        if (primaryColors != null) for (Object item : primaryColors) writer.writeInt32(2, (Integer) item);
        if (secondaryColors != null) for (Object item : secondaryColors) writer.writeInt32(3, (Integer) item);
        if (contentOnPrimaryColor != null) writer.writeInt32(4, contentOnPrimaryColor);
        if (contentOnSecondaryColor != null) writer.writeInt32(5, contentOnSecondaryColor);
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The list is made on the first entry and appended to afterwards, so field-2
                // entries 10 then 20 yield [10, 20] in wire order; reading into an instance that
                // already holds a list adds to it.
                if (primaryColors == null) primaryColors = new ArrayList<>();
                primaryColors.add(reader.readInt());
                return true;
            case 3:
                if (secondaryColors == null) secondaryColors = new ArrayList<>();
                secondaryColors.add(reader.readInt());
                return true;
            case 4:
                // Single values are overwritten, so if field 4 arrives twice the last value wins.
                contentOnPrimaryColor = reader.readInt();
                return true;
            case 5:
                contentOnSecondaryColor = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("ThemeConfig{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("primaryColors=" + primaryColors + ", " + "secondaryColors=" + secondaryColors + ", " + "contentOnPrimaryColor=" + contentOnPrimaryColor + ", " + "contentOnSecondaryColor=" + contentOnSecondaryColor);
        out.append("}");
    }
}
