/*
 * Packs many small mapping functions into one Function class, with the behaviour picked by the id
 * given to the constructor. Some ids read one field of the argument, and some ignore the argument
 * and return a fresh empty collection or subject on each call. One id joins byte arrays. Three
 * pairs convert between JSON text and per-order maps: 15 and 16 for chat messages, 17 and 18 for
 * message time keys, and 19 and 20 for one time per order. Each parser returns an empty map for
 * null text, and each writer returns null for an empty map.
 */
package orderlist;

import app.pinning.PinningConfig;

import app.codec.ListKey;

import app.util.CollectionUtils;

import app.dispatch.SwitchSupplier;

import app.logging.EventTracker;

import app.messages.Itinerary;
import app.messages.Offer;
import app.messages.PaymentMethodKind;

import app.wrapper.ChatMessage;

import json.JsonFormatException;
import json.JsonList;
import json.JsonRecord;

import messagestatus.StatusCodes;

import base.ValueHolder;
import wrappers.ValueSource;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import app.model.Card;
import model.MessageTimeKey;

/**
 * The only state is the id, so an instance behaves the same on every call; the type the argument
 * must have depends entirely on that id, and a mismatch throws ClassCastException.
 */
public final class MapperFunction implements Function {
    public final int $fileId;

    public MapperFunction(int fileId) {
        super();
        this.$fileId = fileId;
    }

    @Override
    public final Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Object apply(Object arg) {
        return switch (this.$fileId) {
            case 0 -> {
                yield ((IconRowItem) arg).status;
            }
            case 1 -> {
                yield ((OrderItem) arg).order;
            }
            case 2 -> {
                // Ids 2, 11, 13 and 23 each build a new HashMap, and ids 3 and 27 a new ArrayList,
                // ignoring the argument; every call returns a separate instance.
                yield new HashMap();
            }
            case 3 -> {
                yield new ArrayList();
            }
            case 4 -> {
                // Concatenates all chunks into one array
                byte[][] chunks = (byte[][]) arg;
                // This takes two passes: the first sums the lengths so the result is allocated
                // once, and the second copies each chunk at the running offset. For chunks {1,2}
                // and {3} the total is 3 and the result is {1,2,3}. An empty outer array gives an
                // empty result, and a null chunk throws NullPointerException.
                int totalLength = 0;
                for (byte[] chunk : chunks) {
                    totalLength += chunk.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (byte[] chunk : chunks) {
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                yield result;
            }
            case 5 -> {
                PinningConfig pinningConfig = (PinningConfig) arg;
                SwitchSupplier supplier = new SwitchSupplier(pinningConfig, 27);
                // Whatever getOrCreate returns for the current encoded bytes and this supplier is
                // both written back into the config's encoded field and returned, so the next call
                // passes that stored array to getOrCreate.
                yield pinningConfig.encoded = (byte[]) CollectionUtils.getOrCreate(pinningConfig.encoded, supplier);
            }
            case 6 -> {
                ListKey listKey = (ListKey) arg;
                SwitchSupplier supplier2 = new SwitchSupplier(listKey, 29);
                // Same pattern as id 5, applied to a ListKey's encoded field with supplier code
                // 29.
                yield listKey.encoded = (byte[]) CollectionUtils.getOrCreate(listKey.encoded, supplier2);
            }
            case 7 -> {
                yield ((Integer) arg).toString();
            }
            case 8 -> {
                // The entry's value is cast, so a value that is not a String throws
                // ClassCastException.
                yield (String) ((Map.Entry) arg).getValue();
            }
            case 9 -> {
                yield ((ValueHolder) arg).value;
            }
            case 10 -> {
                yield ((ValueSource) arg).value();
            }
            case 11 -> {
                yield new HashMap();
            }
            case 12 -> {
                // New subscribers to this subject receive FALSE until another value is emitted.
                yield BehaviorSubject.createDefault(Boolean.FALSE);
            }
            case 13 -> {
                yield new HashMap();
            }
            case 14 -> {
                yield PublishSubject.create();
            }
            case 15 -> {
                String json = (String) arg;
                // A null string yields an empty map rather than null.
                Map map = new HashMap();
                if (json == null) {
                    yield map;
                }
                try {
                    // This expects an array of order objects, each with order_id and a messages
                    // array. Each message's time becomes its key, so two messages with the same
                    // time in one order leave only the later one, and a repeated order_id replaces
                    // the earlier order's map.
                    JsonList orderList = new JsonList(json);
                    for (int i = 0; i < orderList.items.size(); i++) {
                        JsonRecord orderObject = orderList.getRecord(i);
                        Card orderId = Card.of(orderObject.getString("order_id"));
                        JsonList messageList = orderObject.getList("messages");
                        HashMap messagesByTime = new HashMap();
                        for (int j = 0; j < messageList.items.size(); j++) {
                            JsonRecord messageObject = messageList.getRecord(j);
                            Long time = messageObject.getLong("time");
                            messagesByTime.put(time, new ChatMessage(time,
                                    messageObject.getString("text"), orderId, Card.of(messageObject.getString("recipient")),
                                    StatusCodes.parse(messageObject.getString("status"))));
                        }
                        map.put(orderId, messagesByTime);
                    }
                    yield map;
                } catch (JsonFormatException exception) {
                    EventTracker.forClass(MapperFunction.class).logError(exception);
                    yield map;
                }
            }
            case 16 -> {
                Map map2 = (Map) arg;
                String result = null;
                // An empty map gives null rather than an empty JSON array.
                if (!map2.isEmpty()) {
                    try {
                        JsonList orderList = new JsonList();
                        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                            JsonList messageList = new JsonList();
                            for (Object value : ((Map) entry.getValue()).values()) {
                                ChatMessage message = (ChatMessage) value;
                                JsonRecord messageObject = new JsonRecord();
                                // JsonRecord.put takes the value first and the key second.
                                messageObject.put(message.time, "time");
                                messageObject.put(message.text, "text");
                                messageObject.put(message.recipient, "recipient");
                                int status = message.status;
                                // Only statuses 1 to 3 have a name
                                messageObject.put(switch (status) {
                                    case 1 -> "SUCCESS";
                                    case 2 -> "FAILURE";
                                    case 3 -> "SENDING";
                                    // A status outside 1 to 3 throws NullPointerException, which
                                    // the JsonFormatException handler below does not catch, so it
                                    // propagates out of apply.
                                    default -> throw new NullPointerException();
                                }, "status");
                                messageList.add(messageObject);
                            }
                            JsonRecord orderObject = new JsonRecord();
                            // The order id is taken from the outer map's key; the order id held in
                            // each message is not written.
                            orderObject.put(entry.getKey(), "order_id");
                            orderObject.put(messageList, "messages");
                            orderList.add(orderObject);
                        }
                        // result is assigned only after every order is built, so a
                        // JsonFormatException leaves it null and no partial text is returned.
                        result = orderList.toString();
                    } catch (JsonFormatException exception) {
                        exception.printStackTrace();
                        EventTracker.forClass(MapperFunction.class).logError(exception);
                    }
                }
                yield result;
            }
            case 17 -> {
                String json2 = (String) arg;
                Map map3 = new HashMap();
                if (json2 == null) {
                    yield map3;
                }
                try {
                    // Reads the format written by id 18: each order's time array holds objects
                    // with message_id, time_external and time, and each object is keyed by a new
                    // MessageTimeKey built from the first two.
                    JsonList orderList = new JsonList(json2);
                    for (int i = 0; i < orderList.items.size(); i++) {
                        JsonRecord orderObject = orderList.getRecord(i);
                        Card orderId = Card.of(orderObject.getString("order_id"));
                        JsonList timeList = orderObject.getList("time");
                        HashMap timesByKey = new HashMap();
                        for (int j = 0; j < timeList.items.size(); j++) {
                            JsonRecord timeObject = timeList.getRecord(j);
                            MessageTimeKey key = new MessageTimeKey();
                            key.timeExternal = timeObject.getLong("time_external");
                            key.messageId = Card.of(timeObject.getString("message_id"));
                            timesByKey.put(key, timeObject.getLong("time"));
                        }
                        map3.put(orderId, timesByKey);
                    }
                    yield map3;
                } catch (JsonFormatException exception) {
                    EventTracker.forClass(MapperFunction.class).logError(exception);
                    yield map3;
                }
            }
            case 18 -> {
                Map map4 = (Map) arg;
                String result2 = null;
                // Writes the inverse of id 17; null is returned for an empty map or after a
                // JsonFormatException.
                if (!map4.isEmpty()) {
                    try {
                        JsonList orderList = new JsonList();
                        for (Map.Entry entry2 : (Set<Map.Entry>) map4.entrySet()) {
                            JsonList timeList = new JsonList();
                            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                                JsonRecord timeObject = new JsonRecord();
                                MessageTimeKey key = (MessageTimeKey) entry3.getKey();
                                timeObject.put(key.messageId, "message_id");
                                timeObject.put(key.timeExternal, "time_external");
                                timeObject.put(entry3.getValue(), "time");
                                timeList.add(timeObject);
                            }
                            JsonRecord orderObject = new JsonRecord();
                            orderObject.put(entry2.getKey(), "order_id");
                            orderObject.put(timeList, "time");
                            orderList.add(orderObject);
                        }
                        result2 = orderList.toString();
                    } catch (JsonFormatException exception) {
                        EventTracker.forClass(MapperFunction.class).logError(exception);
                    }
                }
                yield result2;
            }
            case 19 -> {
                String json3 = (String) arg;
                Map timesByOrder = new HashMap();
                if (json3 == null) {
                    yield timesByOrder;
                }
                try {
                    // Each order object carries a single time. A repeated order_id keeps the last
                    // one, and orders read before a format error remain in the returned map.
                    JsonList orderList = new JsonList(json3);
                    for (int i = 0; i < orderList.items.size(); i++) {
                        JsonRecord orderObject = orderList.getRecord(i);
                        timesByOrder.put(Card.of(orderObject.getString("order_id")),
                                orderObject.getLong("time"));
                    }
                    yield timesByOrder;
                } catch (JsonFormatException exception) {
                    EventTracker.forClass(MapperFunction.class).logError(exception);
                    yield timesByOrder;
                }
            }
            case 20 -> {
                String result3 = null;
                            Map timesByOrder2 = (Map) arg;
                            // Inverse of id 19: one object per entry with order_id and time; empty
                            // input or a format error gives null.
                            if (!timesByOrder2.isEmpty()) {
                                try {
                                    JsonList orderList = new JsonList();
                                    for (Map.Entry entry4 :
                                            (Set<Map.Entry>) timesByOrder2.entrySet()) {
                                        JsonRecord orderObject = new JsonRecord();
                                        orderObject.put(entry4.getKey(), "order_id");
                                        orderObject.put(entry4.getValue(), "time");
                                        orderList.add(orderObject);
                                    }
                                    result3 = orderList.toString();
                                } catch (JsonFormatException exception) {
                                    EventTracker.forClass(MapperFunction.class).logError(exception);
                                }
                            }
                            yield result3;
                        }
            case 21 -> {
                yield new HashSet();
            }
            case 22 -> {
                // A copy-on-write list lets readers iterate while other threads add to it.
                yield new CopyOnWriteArrayList();
            }
            case 23 -> {
                yield new HashMap();
            }
            case 24 -> {
                // An empty Optional makes get throw NoSuchElementException.
                yield ((Optional) arg).get();
            }
            case 25 -> {
                yield ((Itinerary) arg).values;
            }
            case 26 -> {
                yield ((PaymentMethodKind) arg).type;
            }
            case 27 -> {
                yield new ArrayList();
            }
            case 28 -> {
                yield ((PaymentMethodKind) arg).type;
            }
            default -> {
                // Reached by id 29 and by every other id not listed above, including negative ids.
                yield ((Offer) arg).value;
            }
        };
    }

    @Override
    public final Function compose(Function before) {
        return Function.super.compose(before);
    }
}
