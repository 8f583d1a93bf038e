package app.ordering;

import java.util.ArrayList;

/** Puts a list of candidates into the order they are tried in (in place). */
public interface Resolver {
    void onShuffle(ArrayList<?> list);
}
