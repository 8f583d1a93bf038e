/*
 * Tracks candidates across sets under the instance monitor. items holds every known candidate,
 * waiting the newly added ones, and ready those promoted. done holds finished candidates that are
 * still known. update syncs items with an incoming set, markReady and markDone move single
 * candidates, fillReady promotes done candidates up to the limit, and copyFrom replaces all four
 * sets with another state's contents.
 */
package app.selection;

import app.urls.Candidate;

import app.util.CollectionUtils;

import app.ui.listener.ActionConsumer;


import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class SelectionState {
    public final LinkedHashSet waiting = new LinkedHashSet();
    public final HashSet items = new HashSet();
    public final LinkedHashSet ready = new LinkedHashSet();
    public final LinkedHashSet done = new LinkedHashSet();
    public int limit = 0;

    public final synchronized void clear() {
        this.items.clear();
        this.waiting.clear();
        this.ready.clear();
        this.done.clear();
    }

    /**
     * These return the live sets, not copies, so any use of them after the call happens outside
     * this lock.
     */
    public final synchronized LinkedHashSet getReady() {
        return this.ready;
    }

    public final synchronized LinkedHashSet getWaiting() {
        return this.waiting;
    }

    public final synchronized LinkedHashSet getDone() {
        return this.done;
    }

    public final synchronized void copyFrom(SelectionState pool) {
        clear();
        this.items.addAll(pool.items);
        this.waiting.addAll(pool.waiting);
        this.ready.addAll(pool.ready);
        this.done.addAll(pool.done);
    }

    public final synchronized void markReady(Candidate candidate) {
        // Only a candidate found in waiting or done is promoted. Because of the short circuit, one
        // removed from waiting leaves done untouched.
        if (this.waiting.remove(candidate) || this.done.remove(candidate)) {
            this.ready.add(candidate);
        }
    }

    public final synchronized boolean markDone(Candidate candidate) {
        // Returns false for a candidate in neither waiting nor ready. A finished candidate is kept
        // in done only while items still knows it.
        if (!this.waiting.remove(candidate) && !this.ready.remove(candidate)) {
            return false;
        }
        if (this.items.contains(candidate)) {
            this.done.add(candidate);
        }
        return true;
    }

    public final synchronized void fillReady() {
        if (this.limit > 0) {
            AbstractCollection done = getDone();
            // Promotes only what fits beside the waiting set. For example, a limit of 5 with 2
            // waiting and 4 done takes min(3, 4) = 3 done candidates. They are copied to a list
            // first, so done can change during the pass without breaking the iterator.
            int min = Math.min(this.limit - getWaiting().size(), done.size());
            if (min > 0) {
                Iterator it = done.iterator();
                ArrayList arrayList = new ArrayList(min);
                for (int i = 0; i < min; i++) {
                    arrayList.add((Candidate) it.next());
                }
                arrayList.forEach(new ActionConsumer(this, 29));
            }
        }
    }

    public final synchronized boolean setLimit(int size) {
        // Returns whether the limit changed, so setting the same value reports false.
        if (size == this.limit) {
            return false;
        }
        this.limit = size;
        return true;
    }

    public final synchronized boolean update(LinkedHashSet linkedHashSet) {
        // Known items absent from the incoming set are dropped from waiting, done and items.
        HashSet hashSet = new HashSet(this.items);
        hashSet.removeAll(linkedHashSet);
        // Incoming candidates not yet known or ready keep their order and join waiting and items.
        // For example, items {a, b} and incoming {b, c} drop a, add c and return true.
        LinkedHashSet linkedHashSet2 = new LinkedHashSet(linkedHashSet);
        linkedHashSet2.removeAll(this.items);
        linkedHashSet2.removeAll(this.ready);
        this.waiting.removeAll(hashSet);
        this.done.removeAll(hashSet);
        this.items.removeAll(hashSet);
        this.waiting.addAll(linkedHashSet2);
        this.items.addAll(linkedHashSet2);
        return CollectionUtils.isNotEmpty(linkedHashSet2);
    }
}
