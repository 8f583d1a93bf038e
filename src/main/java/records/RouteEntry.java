package records;

import app.model.Option;

/** One route entry: its option, its value and whether it is active and still unsaved (dirty). */
public final class RouteEntry {
    public final Option option;
    public Object value;
    public boolean active;
    public boolean dirty;

    public RouteEntry(Option option) {
        this.option = option;
    }
}
