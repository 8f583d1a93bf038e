package streams;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.messages.OrderChangedMessage;

/** Passes on the order messages received from the server to whoever subscribes to messages. */
public final class OrderMessageRelay {
    public final PublishSubject<OrderChangedMessage> messages = PublishSubject.create();
}
