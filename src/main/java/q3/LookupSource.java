package q3;

import android.content.Context;

/** Gives two counts for a name: a primary one and a secondary one. */
public interface LookupSource {
    /** The primary count for the name. */
    int primaryCount(Context context, String name);

    /** The secondary count for the name; the flag asks for it in the other mode. */
    int secondaryCount(Context context, String name, boolean otherMode);
}
