/*
 * Checks how connection jobs are sequenced. A JobPublisher runs the job from its source Observable
 * first and holds back submitted jobs until that job's Completable finishes, then runs them in
 * order. Closing the publisher completes completion and refuses further submits. A second test
 * follows the same loop inside the running app across a dropped link, and a third traces the
 * TimeSyncer range that RangeJob updates. await polls every 20 ms for up to 5 s without pumping
 * any looper.
 */
package app.connection3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.logging.EventTracker;
import app.payment.flow.FunctionMapper;
import app.session.GrowthSession;
import app.state.SessionState;
import app.timesync.TimeSyncer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/** The session's connection jobs: run one at a time through the job publisher, and the server clock range. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {
    /**
     * JUnit builds a new test instance per method, so each test starts with a fresh session and
     * clock.
     */
    private final GrowthSession session = new GrowthSession(Schedulers.io(), new SessionState(Runnable::run), "test");

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void jobsRunOneAtATimeReceivedFirstThenSubmitted() throws Exception {
        List<String> ran = new CopyOnWriteArrayList<>();
        CompletableSubject firstDone = CompletableSubject.create();
        // The first job's completion is this subject, so the publisher is held until the test
        // completes it.
        JobStep first = client -> {
            ran.add("first");
            return firstDone;
        };
        JobPublisher publisher = new JobPublisher(
                Observable.just(new DynamicJob(0, first, (Supplier) () -> "first")),
                new FunctionMapper(session, 22), EventTracker.forClass(ConnectionJobsTest.class));
        TestObserver<Void> done = publisher.completion.test();
        // RangeJob(200, 1000) spans 1000 - 200 up to 1000, so once it runs it sets min 800 and max
        // 1000.
        publisher.submit(new DynamicJob(0, new RangeJob(200, 1000), (Supplier) () -> "clock"));
        ConnectionReference loop = new ConnectionReference(null);
        // A reference with no connection; the check is only that it becomes the session's active
        // loop.
        publisher.submit(new LoopConnectedJob(loop));

        await(() -> ran.contains("first"));
        // The extra wait gives held jobs time to run out of order, so the next assertions would
        // catch it.
        Thread.sleep(200);
        // The submitted jobs wait while the first one runs.
        assertTrue(session.timeSyncer.min > session.timeSyncer.max);
        assertNull(session.activeLoop.get());

        firstDone.onComplete();
        await(() -> session.activeLoop.get() == loop);
        assertEquals(800, session.timeSyncer.min);
        assertEquals(1000, session.timeSyncer.max);
        // Running the LoopTask clears the active loop again.
        new LoopTask(session, 0).run();
        assertNull(session.activeLoop.get());

        // Closing ends the publisher; a later submit is refused.
        new ActionTask(publisher, 0).run();
        done.await(5, TimeUnit.SECONDS);
        done.assertComplete();
        try {
            publisher.submit(new LoopConnectedJob(loop));
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Publisher has been already closed.", expected.getMessage());
        }
    }

    @Test
    public void theLinksLoopRunsItsJobsAndEndsWithTheLink() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(com.lanviren.taxi.passenger.view.PassengerMainActivity.class);
            GrowthSession link = app.startup.App.instance.growthSession;
            // The loop connected is the active one (its LoopConnectedJob ran), and the server's stamp bounded the clock (a DynamicJob).
            assertTrue(p.until(() -> link.activeLoop.get() instanceof ConnectionReference loop
                    && loop.connection.get() == link.attachedConnection.get() && link.timeSyncer.validSubject.getValue(), 10000));
            // Kept to tell the first link's loop apart from the one started after the redial.
            JobCoordinator first = link.actor;
            // The server drops the link: the loop ends and refuses jobs; the link dialled again runs a new loop.
            p.server.dropLinks();
            assertTrue(p.until(() -> link.actor != first, 10000));
            try {
                // The replaced loop's publisher stays closed.
                first.publisher.submit(new LoopConnectedJob(new ConnectionReference(null)));
                fail();
            } catch (RuntimeException expected) {
                assertEquals("Publisher has been already closed.", expected.getMessage());
            }
            assertTrue(p.until(() -> link.actor != null && link.activeLoop.get() instanceof ConnectionReference loop
                    && loop.connection.get() == link.attachedConnection.get(), 20000));
        }
    }

    @Test
    public void serverClockRangeNarrowsOrIsReplaced() {
        TimeSyncer clock = session.timeSyncer;
        // With no measurement yet, the delta is 0.
        assertEquals(0, clock.delta());
        new RangeJob(200, 1000).execute(session).blockingAwait();
        assertEquals(800, clock.min);
        assertEquals(1000, clock.max);
        assertTrue(clock.validSubject.getValue());
        // An overlapping measurement narrows the range to the overlap.
        new RangeJob(300, 900).execute(session).blockingAwait();
        assertEquals(800, clock.min);
        assertEquals(900, clock.max);
        assertEquals(850, clock.delta());
        // A measurement outside the range replaces it.
        new RangeJob(100, 500).execute(session).blockingAwait();
        assertEquals(400, clock.min);
        assertEquals(500, clock.max);
        // A negative width is refused and leaves the range as it was.
        try {
            // A width of -1 gives 6 to 5, so min exceeds max and the job fails with that message.
            new RangeJob(-1, 5).execute(session).blockingAwait();
            fail();
        } catch (RuntimeException expected) {
            assertEquals("min > max", expected.getMessage());
        }
        assertEquals(400, clock.min);
        assertEquals(500, clock.max);
    }
}
