package filterimpl;

import filters.TripFilter;
import java.util.Map;

/** Keeps the items whose attributes are these (attribute id to text). */
public final class AttributeFilter implements TripFilter {
    public final Map<Object, Object> attributes;

    public AttributeFilter(Map<Object, Object> attributes) {
        this.attributes = attributes;
    }
}
