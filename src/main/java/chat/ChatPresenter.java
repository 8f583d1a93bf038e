package chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.core.CoreEvent;
import app.messages.OrderChatMessage;
import app.model.Card;
import app.model.MessageId;
import app.payment.flow.FunctionMapper;
import app.rx.MainSchedulers;
import app.session.GrowthSession;
import app.wrapper.ChatMessage;

import chatcontract.ChatContract;

import db.PaymentCard;
import db.RegionPicker;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import messagestatus.StatusCodes;
import orderlist.MapperFunction;
import presenter.MappingFunction;
import widget.SettingsState;

/**
 * Drives the chat of one order: sends the passenger's messages (OrderChatMessage) over the signed-in
 * session, takes the other side's messages the server pushes (through ChatMessageRelay), and keeps
 * the order's messages and the time they were last read in the "chat" preferences (as orderlist.MapperFunction
 * writes them: 16 and 20, read back by 15 and 19).
 */
public final class ChatPresenter {
    public final ChatContract view;
    public final Card order;
    public final GrowthSession session;
    public final ChatMessageRelay relay = new ChatMessageRelay();
    public final SharedPreferences prefs;
    public final Map<Card, Map<Long, ChatMessage>> chats;
    public final Map<Card, Long> readTimes;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Whom the passenger writes to: the driver once the driver has written, until then the order. */
    public Card recipient;

    public ChatPresenter(ChatContract view, Context context, GrowthSession session, Card order) {
        this.view = view;
        this.session = session;
        this.order = order;
        this.recipient = order;
        prefs = context.getSharedPreferences("chat", Context.MODE_PRIVATE);
        chats = (Map) new MapperFunction(15).apply(prefs.getString("messages", null));
        readTimes = (Map) new MapperFunction(19).apply(prefs.getString("read_times", null));
    }

    /** Listens for the pushed messages of this order and for the send button; shows the messages kept. */
    public void start() {
        FunctionMapper toRelay = new FunctionMapper(relay, 19);
        disposables.add(session.clock.events.map((CoreEvent event) -> event.message)
                .filter(message -> message instanceof OrderChatMessage)
                .subscribe(toRelay::apply));
        disposables.add(relay.messages.filter(message -> order.equals(message.orderId))
                .observeOn(MainSchedulers.mainThread).subscribe(this::received));
        ((PaymentCard) new MappingFunction(26).apply(view)).view.setOnClickListener(button -> {
            TextView input = (TextView) ((SettingsState) new MappingFunction(27).apply(view)).view;
            send(input.getText().toString());
            input.setText("");
        });
        show();
    }

    public void stop() {
        disposables.dispose();
    }

    /** Sends the text to the other side: kept as SENDING, then as SUCCESS or FAILURE by the server's answer; a blank text is not sent. */
    public void send(String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        OrderChatMessage message = new OrderChatMessage();
        message.orderChatMessageId = new MessageId();
        message.orderId = order;
        message.senderId = session.clock.profileId;
        message.recipientId = recipient;
        message.text = text;
        Long time = System.currentTimeMillis();
        keep(new ChatMessage(time, text, order, recipient, StatusCodes.SENDING));
        disposables.add(session.sendRequest(message).observeOn(MainSchedulers.mainThread).subscribe(
                () -> keep(new ChatMessage(time, text, order, message.recipientId, StatusCodes.SUCCESS)),
                error -> keep(new ChatMessage(time, text, order, message.recipientId, StatusCodes.FAILURE))));
    }

    /** A message of the other side: kept, shown, and so read now. */
    public void received(OrderChatMessage message) {
        recipient = message.senderId;
        Long time = System.currentTimeMillis();
        readTimes.put(order, time);
        keep(new ChatMessage(time, message.text, order, message.recipientId, StatusCodes.SUCCESS));
    }

    private void keep(ChatMessage message) {
        chats.computeIfAbsent(order, key -> new HashMap<>()).put(message.time, message);
        prefs.edit().putString("messages", (String) new MapperFunction(16).apply(chats))
                .putString("read_times", (String) new MapperFunction(20).apply(readTimes)).apply();
        show();
    }

    /** Shows the order's messages, oldest first. */
    private void show() {
        StringBuilder text = new StringBuilder();
        for (ChatMessage message : new TreeMap<>(chats.getOrDefault(order, new HashMap<>())).values()) {
            text.append(message.text).append('\n');
        }
        ((RegionPicker) new MappingFunction(25).apply(view)).view.setText(text);
    }
}
