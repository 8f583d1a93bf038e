package app.model;

import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.panel.ExpandablePanel;
import app.wrapper.MultiRoleWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 674: One leg of a route. TypeRegistry registers it; fields are added as callers need them. */
public final class RouteLeg implements Message2 {
    public static final int ID = 674;

    /** Travel time of the leg (field 2). */
    public long duration;
    /** Length of the leg (field 3). */
    public long distance;
    /** The path as an encoded polyline (field 4). */
    public String polyline;
    /** Points along the leg, nested messages (field 5, repeated). */
    public List points;
    /** The segments the leg is made of, nested RouteLeg messages (field 6, repeated). */
    public List<RouteLeg> segments;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MultiRoleWrapper writer, boolean typed, Class expectedClass) throws IOException {
        Message2.super.writeTo(writer, typed, expectedClass);
        writer.writeInt64(2, duration);
        writer.writeInt64(3, distance);
        if (polyline != null) writer.writeStringField(4, polyline);
        if (points != null) {
            for (Object point : points) {
                writer.writeGroup(5, typed, null, (Message2) point);
            }
        }
        if (segments != null) {
            for (RouteLeg segment : segments) {
                writer.writeGroup(6, typed, RouteLeg.class, segment);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExpandablePanel registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                duration = reader.readLong();
                return true;
            case 3:
                distance = reader.readLong();
                return true;
            case 4:
                polyline = reader.readString();
                return true;
            case 5:
                if (points == null) points = new ArrayList();
                points.add(reader.readMessage(registry));
                return true;
            case 6:
                if (segments == null) segments = new ArrayList<>();
                segments.add((RouteLeg) reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void describe(TextBuilder out, PrintOptions options) {
        out.append("RouteLeg{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        out.append("duration=" + duration + ", distance=" + distance + ", polyline=" + polyline + ", points=" + points + ", segments=" + segments);
        out.append("}");
    }
}
