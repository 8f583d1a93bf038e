package dispatch;

/** Hands each message it is given on to whoever handles that kind of message. */
public interface MessageDispatcher {
    void dispatch(Object message);
}
