package app.collections;

import java.util.List;

/** A section of a list screen as it was loaded: the items it holds (values, possibly empty). */
public final class LoadResult {
    public final List values;

    public LoadResult(List values) {
        this.values = values;
    }
}
