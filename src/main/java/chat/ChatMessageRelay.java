package chat;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.messages.OrderChatMessage;

/** Passes on the order chat messages received from the server to whoever subscribes to messages. */
public final class ChatMessageRelay {
    public final PublishSubject<OrderChatMessage> messages = PublishSubject.create();
}
