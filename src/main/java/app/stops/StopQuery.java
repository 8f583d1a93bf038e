package app.stops;

import model.StopKind;

/**
 * What the stops screen's view reports about a field: the text typed in it, and whether it has the
 * focus.
 */
public final class StopQuery {
    public final StopKind kind;
    public final String text;
    public final boolean focused;

    public StopQuery(StopKind kind, String text, boolean focused) {
        this.kind = kind;
        this.text = text;
        this.focused = focused;
    }
}
