package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.logging.EventTracker;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Tracked work stays in the tracker (subscription and label) only while it runs, however it ends. */
@RunWith(RobolectricTestRunner.class)
public class CompletableTrackerTest {
    @Test
    public void trackedWorkLeavesTheTrackerWhenDone() {
        CompletableTracker tracker = new CompletableTracker();
        EventTracker log = EventTracker.forClass(CompletableTrackerTest.class);
        CompletableSubject running = CompletableSubject.create();
        tracker.track(running, log, "sync");
        int held = tracker.disposables.size();
        assertTrue(held > 0);
        assertEquals(1, tracker.pending.size());
        assertEquals("sync", ((app.labels.LabelSupplier) tracker.pending.values().iterator().next()).get());

        // Work that ends at once, well or badly, is never kept; the failure is logged under its label.
        tracker.track(Completable.complete(), log, "done");
        tracker.track(Completable.error(new IllegalStateException("boom")), log, "failing");
        assertEquals(held, tracker.disposables.size());
        assertEquals(1, tracker.pending.size());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("failing") && l.throwable != null));

        running.onComplete();
        assertEquals(0, tracker.disposables.size());
        assertTrue(tracker.pending.isEmpty());
    }
}
