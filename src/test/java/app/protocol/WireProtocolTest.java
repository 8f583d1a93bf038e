/*
 * Tests the binary message codec end to end: each test writes bytes with MultiRoleWrapper, either
 * through a message's writeTo or field by field, then decodes them with MessageReader against a
 * shared TypeRegistry. The cases are nested messages, fields the target type does not read, an
 * unknown type id, and truncated input.
 */
package app.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.connection3.HeartbeatRequest;
import app.core.TypeRegistry;
import app.wrapper.MultiRoleWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

import org.junit.Test;

/** Messages go out through the app's writer and come back through the reader and the registry. */
public class WireProtocolTest {
    /**
     * Each decode in this class looks up the message type through this registry.
     */
    private final TypeRegistry registry = new TypeRegistry();

    private static byte[] encode(Message2 message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new MultiRoleWrapper(out, 15), true, null);
        return out.toByteArray();
    }

    @Test
    public void envelopeWithNestedMessagesRoundTrips() throws IOException {
        ResponseMessage response = new ResponseMessage();
        response.requestId = 42;
        response.payload = new PingMessage(1700000000000L);
        EnvelopeBatch envelope = new EnvelopeBatch();
        envelope.id = 7;
        envelope.request = true;
        envelope.baseIndex = 10;
        // Two message types in one batch, one of them carrying its own nested PingMessage payload,
        // so decoding has to recurse through the registry.
        envelope.messages = Arrays.asList(response, new HeartbeatRequest(1));

        byte[] bytes = encode(envelope);
        // Field 1 (varint) holds the type id first.
        assertArrayEquals(new byte[] {0x08, 2}, Arrays.copyOf(bytes, 2));

        // The cast checks that the type id read back selects EnvelopeBatch.
        EnvelopeBatch decoded = (EnvelopeBatch) new MessageReader(bytes).decode(registry);
        assertEquals(7, decoded.id);
        assertTrue(decoded.request);
        assertEquals(10, decoded.baseIndex);
        ResponseMessage nested = (ResponseMessage) decoded.messages.get(0);
        assertEquals(42, nested.requestId);
        assertEquals(Long.valueOf(1700000000000L), ((PingMessage) nested.payload).time);
        assertEquals(1, ((HeartbeatRequest) decoded.messages.get(1)).count);
    }

    @Test
    public void unknownFieldsAreSkipped() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MultiRoleWrapper writer = new MultiRoleWrapper(out, 15);
        // Built by hand: the type id first, then fields 9, 10 and 11 of string, double and group
        // types that the test expects the reader to skip, and only then field 2.
        writer.writeEnum(1, TimestampMessage.ID);
        writer.writeStringField(9, "not known");
        writer.writeDouble(10, 1.5);
        writer.writeGroup(11, false, null, new PingMessage(5L));
        writer.writeInt64(2, 123);

        TimestampMessage decoded = (TimestampMessage) new MessageReader(out.toByteArray()).decode(registry);
        // Reaching field 2 with its value intact shows that each preceding unknown field was
        // stepped over by its full length.
        assertEquals(123, decoded.timestamp);
    }

    @Test
    public void unknownIdAndCutInputFail() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An id the registry is expected not to know; decode must report it as an
        // UncheckedIOException whose cause is a MessageException.
        new MultiRoleWrapper(out, 15).writeEnum(1, 99999);
        try {
            new MessageReader(out.toByteArray()).decode(registry);
            fail();
        } catch (UncheckedIOException expected) {
            assertTrue(expected.getCause() instanceof MessageException);
        }
        byte[] bytes = encode(new PingMessage(1700000000000L));
        try {
            // Cutting the last two bytes must surface as an exception, not as a partly filled
            // message.
            new MessageReader(Arrays.copyOf(bytes, bytes.length - 2)).decode(registry);
            fail();
        } catch (UncheckedIOException expected) {
            // the input ends inside the time field
        }
    }
}
