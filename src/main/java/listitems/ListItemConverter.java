package listitems;

import java.util.function.Function;

/** Turns one item of a server list into the list row shown for it. */
public interface ListItemConverter extends Function<Object, Object> {
}
