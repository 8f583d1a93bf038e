/*
 * Logs a hand-built EnvelopeBatch through a SocketConnection that was never opened, then reads the
 * lines Robolectric's ShadowLog kept under "SocketConnection". The expected output is one line per
 * item. Each line carries the "<--" direction and "main[Closed]" connection prefix and the item's
 * numbering.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.connection.SocketConnection;
import app.protocol.EnvelopeBatch;
import app.protocol.PingMessage;
import app.protocol.ResponseMessage;
import app.registry.FeatureRegistry;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A received envelope is logged item by item, each with its index, response ids and empty items marked. */
@RunWith(RobolectricTestRunner.class)
public class FrameLogTest {
    @Test
    public void envelopeItemsAreLoggedWithTheirIndex() {
        // Named "main" and never connected, which is why every expected line shows "main[Closed]".
        SocketConnection connection = new SocketConnection(null, new FeatureRegistry(), "main");
        ResponseMessage response = new ResponseMessage();
        response.requestId = 5;
        response.payload = new PingMessage(7L);
        EnvelopeBatch envelope = new EnvelopeBatch();
        // Items are numbered from baseIndex, so the first item is env#10 and the null one env#11.
        envelope.baseIndex = 10;
        envelope.messages = Arrays.asList(new PingMessage(1L), null, response);
        // Clears earlier log entries so only this call's lines are counted.
        ShadowLog.clear();
        connection.logMessage(connection.log, "<--", envelope);

        List<String> lines = ShadowLog.getLogsForTag("SocketConnection").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("<-- main[Closed] <-- env#10-msg: "));
        assertEquals("<-- main[Closed] <-- env#11-msg: <NULL MESSAGE>", lines.get(1));
        // A ResponseMessage is numbered by its requestId (5) rather than by its position in the
        // envelope.
        assertTrue(lines.get(2), lines.get(2).startsWith("<-- main[Closed] <-- res#5: "));
    }
}
