/*
 * Writes an order's chat messages, its per-message read times and its last-read times to text
 * through paired MapperFunction instances, then reads each back and checks what survives. Messages
 * are keyed by their time. One message has SUCCESS status and the other SENDING, so both statuses
 * must come through unchanged. An empty map writes null, and reading null gives an empty map.
 */
package orderlist;

import static org.junit.Assert.*;

import app.model.Card;
import app.wrapper.ChatMessage;
import java.util.HashMap;
import java.util.Map;
import messagestatus.StatusCodes;
import model.MessageTimeKey;
import org.junit.Test;

/** The chat store: an order's messages and their read times survive a write and a read. */
public class ChatStoreTest {

    @Test
    public void messagesAndReadTimesRoundTrip() {
        Card order = Card.of("order-7");
        Map<Long, ChatMessage> messages = new HashMap<>();
        messages.put(1000L, new ChatMessage(1000L, "On my way", order, Card.of("driver-1"), StatusCodes.SUCCESS));
        messages.put(2000L, new ChatMessage(2000L, "Ok", order, Card.of("driver-1"), StatusCodes.SENDING));
        Map<Card, Map<Long, ChatMessage>> byOrder = new HashMap<>();
        byOrder.put(order, messages);

        // The writer's result is cast to String. The function built with 15 parses that text back
        // into nested maps.
        String json = (String) new MapperFunction(16).apply(byOrder);
        Map<?, ?> read = (Map<?, ?>) new MapperFunction(15).apply(json);
        // The outer lookup uses the original order Card, so it finds the inner map only if the key
        // read back is equal to it.
        ChatMessage sending = (ChatMessage) ((Map<?, ?>) read.get(order)).get(2000L);
        assertEquals("Ok", sending.text);
        assertEquals(order, sending.orderId);
        assertEquals(Card.of("driver-1"), sending.recipient);
        assertEquals(StatusCodes.SENDING, sending.status);
        assertEquals(StatusCodes.SUCCESS, ((ChatMessage) ((Map<?, ?>) read.get(order)).get(1000L)).status);

        MessageTimeKey key = new MessageTimeKey();
        key.messageId = Card.of("m-1");
        key.timeExternal = 1500L;
        Map<MessageTimeKey, Long> times = new HashMap<>();
        times.put(key, 1700L);
        Map<Card, Map<MessageTimeKey, Long>> readTimes = new HashMap<>();
        readTimes.put(order, times);
        // The lookup below uses the original key object. A HashMap finds it only if the key read
        // back compares equal and hashes alike.
        Map<?, ?> readBack = (Map<?, ?>) new MapperFunction(17).apply(new MapperFunction(18).apply(readTimes));
        assertEquals(1700L, ((Map<?, ?>) readBack.get(order)).get(key));

        Map<Card, Long> lastRead = new HashMap<>();
        lastRead.put(order, 2100L);
        // The maps are compared as wholes, so both the order key and the 2100 value must match.
        assertEquals(lastRead, new MapperFunction(19).apply(new MapperFunction(20).apply(lastRead)));

        // Nothing stored: no text to write, and nothing read back.
        assertNull(new MapperFunction(18).apply(new HashMap<>()));
        assertTrue(((Map<?, ?>) new MapperFunction(17).apply(null)).isEmpty());
    }
}
