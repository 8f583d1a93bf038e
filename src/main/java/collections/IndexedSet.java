package collections;

import flags.Flags;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Items without repeats (by equals) in the order they were first put, each reachable by position
 * through entries; changes emits this set after every change.
 */
public final class IndexedSet implements Iterable<Object> {
    public final Flags flags;
    public final List<IndexedEntry> entries = new ArrayList<>();
    public final PublishSubject<IndexedSet> changes = PublishSubject.create();

    public IndexedSet(Flags flags) {
        this.flags = flags;
    }

    /** Puts the item at the end, or in place of an equal one already held. */
    public void insert(Object item) {
        int position = indexOf(item);
        if (position >= 0) {
            entries.set(position, new IndexedEntry(position, item));
        } else {
            entries.add(new IndexedEntry(entries.size(), item));
        }
        changes.onNext(this);
    }

    /** Takes out the item equal to this one; whether there was one. */
    public boolean remove(Object item) {
        int position = indexOf(item);
        if (position < 0) {
            return false;
        }
        entries.remove(position);
        for (int i = position; i < entries.size(); i++) {
            entries.set(i, new IndexedEntry(i, entries.get(i).value));
        }
        changes.onNext(this);
        return true;
    }

    public boolean contains(Object item) {
        return indexOf(item) >= 0;
    }

    public int indexOf(Object item) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).value.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int size() {
        return entries.size();
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> values = new ArrayList<>(entries.size());
        for (IndexedEntry entry : entries) {
            values.add(entry.value);
        }
        return values.iterator();
    }
}
