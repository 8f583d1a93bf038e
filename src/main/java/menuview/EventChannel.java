package menuview;

import io.reactivex.rxjava3.functions.Consumer;

/** Where a view sends one kind of event: the handler set last gets each event; none set drops it. */
public final class EventChannel {
    private volatile Consumer<Object> handler;

    public void setHandler(Consumer<Object> handler) {
        this.handler = handler;
    }

    public void send(Object event) throws Throwable {
        Consumer<Object> current = handler;
        if (current != null) {
            current.accept(event);
        }
    }
}
