/*
 * Checks two parts of candidate selection: StrategySelector picks from a set while leaving its
 * inputs unchanged, and SelectionState moves candidates between waiting, done and ready. Every
 * assertion compares newly built Candidates, so it relies on Candidate equality by value.
 */
package app.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.urls.Candidate;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Test;

public class SelectionTest {
    /**
     * Candidates differ only by port; scheme and host are fixed.
     */
    private static Candidate at(int port) {
        return new Candidate("ws", "127.0.0.1", port, null, null, null);
    }

    @Test
    public void strategiesTakeTurnsAndNeverPickTwice() {
        LinkedHashSet items = new LinkedHashSet(Arrays.asList(at(8001), at(8002), at(8050)));
        LinkedHashSet history = new LinkedHashSet(Arrays.asList(at(8000)));
        // Asking for 5 from 3 items returns all three. 8001 comes first by order; from 8000 and
        // 8001, 8050 lies 49 or more away while 8002 lies at most 2 away, so 8050 is next; 8002 is
        // last.
        List picked = new StrategySelector().select(5, items, history);
        // first in order, then farthest from 8000 and 8001, then the one left
        assertEquals(Arrays.asList(at(8001), at(8050), at(8002)), picked);
        // Selection leaves both given sets untouched.
        assertEquals(3, items.size());
        assertEquals(1, history.size());
    }

    @Test
    public void candidatesMoveFromWaitingToDoneToReady() {
        SelectionState state = new SelectionState();
        assertTrue(state.update(new LinkedHashSet(Arrays.asList(at(1), at(2), at(3)))));
        assertTrue(state.markDone(at(1)));
        assertTrue(state.markDone(at(2)));
        assertFalse(state.markDone(at(9)));
        // With waiting {3} and done {1, 2}, limit 2 less one waiting leaves one slot.
        state.setLimit(2);
        state.fillReady();
        // limit 2 less one waiting leaves room for the oldest done one
        assertEquals(new LinkedHashSet(Arrays.asList(at(1))), state.getReady());
        // Updating to {1, 3} returns false, drops every done entry and keeps 3 waiting.
        assertFalse(state.update(new LinkedHashSet(Arrays.asList(at(1), at(3)))));
        assertEquals(new LinkedHashSet(), state.getDone());
        assertEquals(new LinkedHashSet(Arrays.asList(at(3))), state.getWaiting());
    }
}
