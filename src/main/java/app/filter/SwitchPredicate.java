package app.filter;

import app.connection3.ConnectionJob;

import java.util.function.Predicate;

/** A predicate chosen by kind; kind 25 matches jobs that belong only to the loop that is ending. */
public final class SwitchPredicate implements Predicate {
    public final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 25:
                // Non-blocking jobs serve one connection loop; blocking ones wait for the next.
                return !((ConnectionJob) value).isBlocking();
            default:
                throw new IllegalStateException("SwitchPredicate kind " + kind);
        }
    }
}
