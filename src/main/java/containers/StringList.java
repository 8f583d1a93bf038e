package containers;

import java.util.ArrayList;

/** A list of texts (such as phone numbers) that its owner refills as they change. */
public final class StringList {
    public final ArrayList<String> items;

    public StringList(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }
}
