/*
 * Round-trips messages through bytes: encode writes a message via MultiRoleWrapper into a buffer,
 * and MessageReader reads it back, resolving the type by id through FeatureRegistry. The tests
 * check that nested and wrapped fields survive the trip and that a missing required field fails on
 * the write side and on the read side. They also check the text forms from describe and toString:
 * required fields marked with "*", collapsed bodies and null fields.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.model.Card;
import app.printing.PrintOptions;
import app.protocol.Message2;
import app.protocol.MessageReader;
import app.protocol.MissingFieldException;
import app.registry.FeatureRegistry;
import app.text.TextBuilder;
import app.wrapper.MultiRoleWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** The first commit's messages go out through MultiRoleWrapper and come back by id through FeatureRegistry. */
public class MessagesWireTest {
    /**
     * The lookup MessageReader uses to turn an encoded id back into a message type.
     */
    private final FeatureRegistry registry = new FeatureRegistry();

    /**
     * Writes the whole message into a fresh buffer and returns its bytes for MessageReader.
     */
    private static byte[] encode(Message2 message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new MultiRoleWrapper(out, 15), true, null);
        return out.toByteArray();
    }

    /**
     * Renders the message into a TextBuilder with the given options and returns the resulting
     * text.
     */
    private static String describe(Message2 message, PrintOptions options) {
        TextBuilder text = new TextBuilder();
        message.describe(text, options);
        return text.asText();
    }

    @Test
    public void nestedMessagesRoundTripThroughTheRegistry() throws IOException {
        UpdateOrderPassengerRequest update = new UpdateOrderPassengerRequest();
        update.orderId = new Card("order-7");
        update.couponId = new Card("coupon-3");
        update.tips = 2.5;
        UpdateOrderPassengerRequest decoded =
                (UpdateOrderPassengerRequest) new MessageReader(encode(update)).decode(registry);
        assertEquals("order-7", decoded.orderId.value);
        assertEquals("coupon-3", decoded.couponId.value);
        // A delta of 0 requires the double to come back exactly as sent.
        assertEquals(2.5, decoded.tips, 0);

        EstimateTripRequest estimate = new EstimateTripRequest();
        estimate.orderDetails = new Itinerary();
        estimate.orderDetails.note = "gate 4";
        estimate.recalculateEstimations = true;
        EstimateTripRequest back = (EstimateTripRequest) new MessageReader(encode(estimate)).decode(registry);
        assertEquals("gate 4", back.orderDetails.note);
        assertTrue(back.recalculateEstimations);
    }

    @Test
    public void requiredFieldLeftOutFailsBothWays() throws IOException {
        try {
            // Encoding refuses a message whose required orderDetails is unset, and the exception
            // names that field.
            encode(new EstimateTripRequest());
            fail();
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMessage().contains("orderDetails"));
        }
        // Only the id goes out: the reader finds the required orderDetails missing.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new MultiRoleWrapper(out, 15).writeEnum(1, 988);
        try {
            // On the read side, the failure names the message type rather than the field.
            new MessageReader(out.toByteArray()).decode(registry);
            fail();
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMessage().contains("EstimateTripRequest"));
        }
    }

    @Test
    public void describeMarksRequiredFieldsAndCollapses() {
        UpdateOrderPassengerRequest update = new UpdateOrderPassengerRequest();
        update.orderId = new Card("order-7");
        // The required orderId is marked with "*", and the unset couponId is left out entirely.
        String text = describe(update, PrintOptions.DEFAULT);
        assertTrue(text, text.startsWith("UpdateOrderPassengerRequest{orderId*="));
        assertFalse(text, text.contains("couponId"));
        // With these options the body collapses to "{..}" whatever fields are set.
        assertEquals("UpdateOrderPassengerRequest{..}", describe(update, new PrintOptions(true, false)));
        // toString renders through IndexedMessageWriter, which picks the message's type by index.
        EstimateTripRequest estimate = new EstimateTripRequest();
        estimate.orderDetails = new Itinerary();
        assertTrue(estimate.toString(), estimate.toString().startsWith("EstimateTripRequest{orderDetails*="));
        // MessageRouter picks the type by kind and prints every field, null ones too.
        assertEquals("CreateOrderPassengerRequest{drivers=null, searchId*=null, measurement*=null}",
                new CreateOrderPassengerRequest().toString());
    }
}
