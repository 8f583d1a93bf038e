package app.ordering;

import java.util.ArrayList;

/** How the url manager orders the merged url list before use. */
public interface ShuffleStrategy extends Resolver {
    default void shuffle(ArrayList list) {
        onShuffle(list);
    }
}
